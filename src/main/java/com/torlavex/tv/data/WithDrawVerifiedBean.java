/*
 * Carries withdrawal identity-verification details as public fields, with the status codes 0 to 3
 * declared as constants. status starts at 3, matching Auth_Status_UnCommit, until another value is
 * assigned.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

public class WithDrawVerifiedBean implements Serializable {

    public static final int Auth_Status_ING = 0;
    public static final int Auth_Status_Success = 1;
    public static final int Auth_Status_Fail = 2;
    public static final int Auth_Status_UnCommit = 3;

    public int status = 3 ;//0 正在认证 1 认证成功 2认证失败 3未提交认证
    public int uid ;
    public String realname;
    public String idcard;
    public String img_a ;
    public String img_b ;
    public String img_s ;
    public String addtime;
    public String modtime;
    public String  mobile;
    public String   done;
}
