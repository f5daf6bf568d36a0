package com.ixvavik.rc.network.model;

/**
 * 游客登录数据模型
 * 
 * 对应接口信息：
 * - 方法: VisitorLogin
 * - 操作码: 10008
 * - 数据结构: userid(int) + guestid(int) + name + isbind + sid
 * 
 */
public class VisitorLoginModel {

    /**
     * 用户ID
     */
    private int userid;

    /**
     * 游客ID
     */
    private int guestid;

    /**
     * 用户名
     */
    private String name;

    /**
     * 是否绑定
     */
    private boolean isbind;

    /**
     * 会话ID
     */
    private String sid;

    /**
     * 无参构造函数（用于Gson反序列化）
     */
    public VisitorLoginModel() {}

    /**
     * 带参构造函数
     * 
     * @param userid 用户ID
     * @param guestid 游客ID
     * @param name 用户名
     * @param isbind 是否绑定
     * @param sid 会话ID
     */
    public VisitorLoginModel(int userid, int guestid, String name, boolean isbind, String sid) {
        this.userid = userid;
        this.guestid = guestid;
        this.name = name;
        this.isbind = isbind;
        this.sid = sid;
    }

    // ===== Getter and Setter methods =====
    
    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getGuestid() {
        return guestid;
    }

    public void setGuestid(int guestid) {
        this.guestid = guestid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsbind() {
        return isbind;
    }

    public void setIsbind(boolean isbind) {
        this.isbind = isbind;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    // ===== 业务逻辑方法 =====
    
    /**
     * 获取有效用户ID
     * userid大于0时返回userid，否则返回guestid
     * 
     * @return 有效的用户ID
     */
    public int getEffectiveUserId() {
        // userid takes priority; for example userid 0 and guestid 7 gives 7, and a negative userid
        // also falls back to guestid.
        return userid > 0 ? userid : guestid;
    }

    /**
     * 验证登录响应数据是否有效
     * 
     * @return true=有效, false=无效
     */
    public boolean hasValidUserId() {
        // True when either id is positive, which guarantees getEffectiveUserId returns a positive
        // value only if userid is positive or guestid is positive.
        return userid > 0 || guestid > 0;
    }

    @Override
    public String toString() {
        return "VisitorLoginModel{" +
                "userid=" + userid +
                ", guestid=" + guestid +
                ", name='" + name + '\'' +
                ", isbind=" + isbind +
                ", sid='" + sid + '\'' +
                '}';
    }
}
