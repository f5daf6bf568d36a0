package com.ixvavik.rc.manager.providers;

import androidx.core.content.FileProvider;

/**
 * 更新文件FileProvider
 * 用于共享更新包文件
 */
public class UpdateFileProvider extends FileProvider {
    // FileProvider会自动处理所有功能
    // 不需要额外代码
}
