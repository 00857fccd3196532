/*
 * Constants that UcSdkUtil uses to build the UC SDK init parameters.
 */
package com.k7k7.sdk.uc;

import cn.gundam.sdk.shell.open.UCOrientation;

public class UcSdkConfig
{
    // uc sdk
    public static final int GAME_ID = 1091580;
    public static final UCOrientation ORIENTATION = UCOrientation.LANDSCAPE;

}
