/*
 * Asks the server whether the installed app version needs an update and turns the reply into a
 * code and a download link for the caller. isNeedUpload fills a VersionDTO with fixed type values
 * and the current version name, then sends it through ApiClient. The anonymous ResultListener maps
 * the reply onto callBack: 1 means a forced update, 2 an optional one, and 0 no update.
 */
package com.selnedex.Business.utils

import android.content.Context
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.interfaces.OnUpdateAppCallBackListener
import com.selnedex.Business.uploadVo.VersionDTO
import com.zds.base.json.FastJsonUtil

/**
 * @Description: 检测更新的请求工具类
 */
class UpLoadAppUtilOld {
    fun isNeedUpload(
        context: Context,callBackListener: OnUpdateAppCallBackListener<Int>){
        var dto = VersionDTO()
        dto.appBusType = "2"
        dto.appType = "2"
        dto.versionNo = CretinAutoUpdateUtils.getPackInfo(context).versionName

        ApiClient.requestJsonNetHandle(
            context,
            AppConfig.getAppVersion,
            "",
            dto,
            object :
                ResultListener{
                override fun onSuccess(json: String, msg: String) {
                    // A blank reply is treated like "no update" and reports 0 with an empty link,
                    // the same as onFailure.
                    if (json.isBlank()){
                        callBackListener.callBack(0,"")
                        return
                    }
                    val isForced = FastJsonUtil.getString(json,"isForced")
                    val need2Update = FastJsonUtil.getString(json,"need2Update")
                    val uri = FastJsonUtil.getString(json,"uri")
                    // isForced is checked first, so a reply with both flags set to "1" reports 1.
                    // Any other flag values fall through to 0.
                    if ("1"==isForced){
                        callBackListener.callBack(1,uri)
                    }
                    else if("1"==need2Update){
                        callBackListener.callBack(2,uri)
                    }else{
                        callBackListener.callBack(0,"")
                    }
                }
                override fun onFailure(msg: String) {
                    callBackListener.callBack(0,"")
                }

            })
    }

}
