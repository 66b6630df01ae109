/*
 * Uploads a list of local image paths one at a time and hands the collected server URIs to the
 * callback once every path is done. Builder gathers the context, paths and listener.
 * startUpload(0) sends the first file, and each successful reply calls startUpload with the next
 * index, so uploads run strictly in sequence. newImageList gathers the uri of each parsed FileInfo
 * and is passed whole to callBack.
 */
package com.selnedex.Business.utils

import android.content.Context
import android.util.Log
import com.selnedex.Business.entity.FileInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.interfaces.OnCallBackListener
import com.zds.base.Toast.ToastUtil
import com.zds.base.json.FastJsonUtil
import java.io.File
import java.util.LinkedList

class UploadImageListUtil(
    private var context: Context?,
    private var imgList: List<String>?,
    private var callBack: OnCallBackListener<Any>?){

    /**
     * This list is never cleared, so starting again on the same instance appends to the earlier
     * results.
     */
    private var newImageList: MutableList<String> = LinkedList()

    fun startUpload(index:Int){
        if (imgList==null)return
        // With 3 paths, index 3 > 2 ends the chain and reports the list. With an empty list, 0 >
        // -1 reports an empty list at once.
        if (index>imgList!!.size-1){
            callBack?.callBack(newImageList)
        }
        else {
            val file = File(imgList!![index])
            ApiClient.requestNetHandleFile(context, AppConfig.requestUploadFile, "正在上传第${index+1}张图片", file, object : ResultListener {
                override fun onSuccess(json: String?, msg: String?) {
                    if (!StringUtil.isEmpty(json)){
                        val user: FileInfo? = FastJsonUtil.getObject(json, FileInfo::class.java)
                        // If the reply does not parse to a FileInfo, no uri is added, but the
                        // chain still moves to the next index.
                        user?.run {//列表
                            newImageList.add(uri)
                        }
                        // Only a non-empty reply moves on. A blank reply ends the run without
                        // calling callBack.
                        startUpload(index+1)
                    }

                }

                // A failure shows the message and does not go on to the next index, so callBack is
                // not reached in this run.
                override fun onFailure(msg: String?) {
                    Log.d("vvv","图片上传失败：onFailure: $msg")
                    ToastUtil.toast(msg)
                }
            })


        }
    }


    class Builder() {
        private var context: Context? = null
        private var imgList: List<String>? = null
        private var callBack: OnCallBackListener<Any>? = null
        fun context(context: Context?): Builder {
            this.context = context
            return this
        }
        fun imgList(imgList: List<String>?): Builder {
            this.imgList = imgList
            return this
        }
        fun addListener(callBack: OnCallBackListener<Any>?): Builder {
            this.callBack = callBack
            return this
        }

        fun build() = UploadImageListUtil(context, imgList,callBack)

    }

}
