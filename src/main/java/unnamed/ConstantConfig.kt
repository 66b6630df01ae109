/*
 * Keeps agreement page addresses and opens the private agreement page by starting WebViewActivity
 * with the page address under the "url" extra.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.selnedex.Business.ui.activity.WebViewActivity

class ConstantConfig {

    interface Agreement {
        companion object {
            val memberAddress = "https://apis.provider.example/app/web/public/agree.html?api=/appconfig/agreement2"
        }
    }

    companion object {

        fun openPrivateAgreement(context: Context?) {

            val bundle = Bundle()
            bundle.putString("url", "https://apis.provider.example/app/web/public/agree.html?api=/appconfig/agreement4")
            // A null context skips the launch through the ?. call, so no page opens.
            context?.startActivity(Intent(context, WebViewActivity::class.java).putExtras(bundle))
        }
    }
}
