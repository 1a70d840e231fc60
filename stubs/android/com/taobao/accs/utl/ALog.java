// Stand-in for the ACCS channel's log switch com.taobao.accs.utl.ALog (not served).
package com.taobao.accs.utl;

public class ALog {
    public static boolean isPrintLog = false;
}
