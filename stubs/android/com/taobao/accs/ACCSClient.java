// Stand-in for the ACCS channel's com.taobao.accs.ACCSClient (Umeng push transport, not served):
// plain stand-in; init accepts the config and opens no connection.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    public static void init(Context context, AccsClientConfig config) {
    }
}
