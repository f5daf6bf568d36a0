/* Stand-in for the Kuaishou ad SDK's feed ad and its listeners (no behaviour). */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    View getFeedView(Context context);

    interface AdRenderListener {
        void onAdRenderFailed(int code, String message);

        void onAdRenderSuccess(View view);
    }

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();
    }
}
