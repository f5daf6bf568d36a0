package com.ixvavik.rc.network.model;

/**
 * QyQrCode数据模型
 *
 * 对应接口信息：
 * - 方法: CreateQyQrCode
 * - 操作码: 10502
 * - 数据结构: qrcode字符串 + expirein整数
 */
public class QyQrCodeModel {

    /**
     * 二维码内容
     */
    private String qrcode;

    /**
     * 二维码过期时间
     */
    private int expirein;

    /**
     * 无参构造函数（用于Gson反序列化）
     */
    public QyQrCodeModel() {}

    /**
     * 带参构造函数
     *
     * @param qrcode 二维码内容
     * @param expirein 过期时间
     */
    public QyQrCodeModel(String qrcode, int expirein) {
        this.qrcode = qrcode;
        this.expirein = expirein;
    }

    // ===== Getter and Setter methods =====

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getExpirein() {
        return expirein;
    }

    public void setExpirein(int expirein) {
        this.expirein = expirein;
    }

    // ===== 业务逻辑方法 =====

    /**
     * 验证二维码数据是否有效
     *
     * @return true=有效, false=无效
     */
    public boolean isValid() {
        // Both parts are needed: a model with a missing qrcode, or with expirein left at its
        // default 0, counts as invalid.
        return qrcode != null && !qrcode.isEmpty() && expirein > 0;
    }

    @Override
    public String toString() {
        return "QyQrCodeModel{" +
                "qrcode='" + qrcode + '\'' +
                ", expirein=" + expirein +
                '}';
    }
}
