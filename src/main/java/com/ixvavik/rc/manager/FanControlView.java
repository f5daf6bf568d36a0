package com.ixvavik.rc.manager;

/**
 * 风扇控制界面，由 FanActivity 实现。
 */
public interface FanControlView {
}
