/*
 * Asks the server whether a newer app version exists and, when asked to, downloads the APK into
 * app-specific storage and hands it to the system installer. isNeedUpload reports the answer
 * through a numeric callback code. readyUpdate checks permissions, then initDownLoad deletes any
 * earlier download before showDialog shows a non-cancelable progress dialog and starts the
 * transfer. The shared singleton keeps the activity, dialog and progress views in fields that the
 * download listener updates and that clearRefs empties once the download completes or fails.
 * initUtil must initialise FileDownloader before any download starts.
 */
package com.selnedex.Business.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import com.selnedex.Business.R
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.interfaces.OnUpdateAppCallBackListener
import com.selnedex.Business.ui.activity.UpdatedAppActivity
import com.selnedex.Business.uploadVo.VersionDTO
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.zds.base.SelfAppContext
import com.zds.base.Toast.ToastUtil
import com.zds.base.json.FastJsonUtil
import java.io.File
import java.text.DecimalFormat

class UpLoadAppUtil {
    companion object {//单例

        /**
         * Backing field for the singleton, filled by the instance getter on first access.
         */
        var util: UpLoadAppUtil?= null
        val instance : UpLoadAppUtil?
            @JvmStatic get() {
                if(util== null) {
                    // The second null check inside the class lock means two threads arriving
                    // together still create only one instance.
                    synchronized(UpLoadAppUtil::class.java) {
                        if (util == null) {
                            util = UpLoadAppUtil()
                        }
                    }
                }
                return util
            }
    }
    /**
     * The dialog, host activity and progress views are set by showDialog, written by the download
     * listener and reset to null by clearRefs.
     */
    private var dialog: Dialog?=null
    private var mActivity: Activity? = null
    var bar: ProgressBar? = null
    var mTvTitle: TextView?=null
    var mTvProgress:TextView?=null
    var mTvSpeed:TextView?=null

    /**
     * 初始化工具
     */

    fun initUtil(context: Context):UpLoadAppUtil?{
        // FileDownloader has to be initialised here before getImpl in downLoadFiler can create
        // tasks.
        FileDownloader.init(context)
        return util
    }




    fun initDownLoad(activity: Activity?,url:String,type:Int,peakageName:String,isLoading: Boolean){
        this.isLoading=isLoading


        mActivity=activity
        // The APK is always written to the same path, <external pictures dir>/tmpdir1/.apk, so a
        // file left by an earlier download is deleted first.
        val path = SelfAppContext.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val fileDir ="tmpdir1"
        val filePath=path.toString()+File.separator+fileDir
        val fileName =".apk"
        val filePath2=filePath+File.separator+fileName
        val file1 = File(filePath2)
        if (file1.exists()){
            file1.delete()//存在则删除
        }
        else
            Log.i("FileManageUtils", "文件不存在:$file1")
         // showDialog inflates the views before it starts the download, so the listener callbacks
         // have views to write to.
         showDialog(url, filePath2,peakageName)
    }




    /**
     * 下载逻辑
     */
    private var isLoading =false

    private fun downLoadFiler(url:String,path:String,peakageName: String){
        // The task writes to the given path, and the callbacks below drive the dialog until
        // completed or error closes it.
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(object : FileDownloadListener(){
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        mTvTitle!!.text="正在下载..."

                    }

                    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
                        mTvTitle!!.text="正在下载..."
                    }

                    override fun progress(task: BaseDownloadTask,soFarBytes: Int, totalBytes: Int) {
                        // The percentage is the byte ratio times 100. For example, 512 of 2048
                        // bytes gives 0.25, which shows as 25.0% and sets the bar to 25.
                        val progress = task.smallFileSoFarBytes.toFloat()/task.largeFileTotalBytes.toFloat()
                        val speed = task.speed.toFloat()
                        val format = DecimalFormat("##0.0")
                        val sp=format.format(progress*100)
                        mTvTitle!!.text="正在下载..."
                        mTvProgress!!.text="下载中……${sp}%"
                        mTvSpeed!!.text=formatSpeed(speed)
                        bar!!.progress=(progress*100).toInt()

                    }

                    override fun blockComplete(task: BaseDownloadTask) {
                    }

                    override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
                    }

                    override fun completed(task: BaseDownloadTask) {
                        val targetFilePath = task.targetFilePath
                        val totalBytes = task.largeFileTotalBytes
                        val soFarBytes= task.smallFileSoFarBytes
                        val f = File(targetFilePath)

                        val intent=Intent(Intent.ACTION_VIEW)
                        val data: Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                             data =FileProvider.getUriForFile(mActivity!!, "$peakageName.fileprovider", f)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.setDataAndType(
                                    data, "application/vnd.android.package-archive"
                            )
                        } else {
                             data = Uri.fromFile(f)
                            intent.setDataAndType(data, "application/vnd.android.package-archive")
                        }
                        mActivity!!.startActivity(intent)
                        dialog!!.dismiss()
                        // Dropping the activity and view references stops the singleton from
                        // keeping the finished screen alive.
                        clearRefs()
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        ToastUtil.toast(e.message)
                        // When the host is UpdatedAppActivity it is finished as well, before the
                        // dialog is dismissed.
                        if (mActivity is UpdatedAppActivity)
                            (mActivity as UpdatedAppActivity).finish()
                        dialog!!.dismiss()
                        clearRefs()
                    }

                    override fun warn(task: BaseDownloadTask) {
                    }


                } ).start()
    }

    private fun showDialog(url: String,path: String,peakageName: String) {
        val dialogView =  View.inflate(mActivity, R.layout.dialog_progressbar, null)
        dialog= Dialog(mActivity!!, R.style.SimpleDialogLight)
        dialog!!.setContentView(dialogView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
        bar=dialogView.findViewById(R.id.pb_bar)
        mTvTitle=dialogView.findViewById(R.id.tv_title)
        mTvProgress=dialogView.findViewById(R.id.tv_progress)
        mTvSpeed=dialogView.findViewById(R.id.tv_speed)
        val window = checkNotNull(dialog!!.window)
        val lp: WindowManager.LayoutParams = window.attributes
        // The dialog width is 70% of the screen width, so a screen 1080 px wide gives 756 px. The
        // dialog can't be cancelled, so only completed or error dismisses it.
        lp.width = (mActivity!!.resources.displayMetrics.widthPixels * 0.7).toInt() // 宽度设置为屏幕的0.7
        window.attributes = lp
        dialog!!.setCancelable(false)
        dialog!!.show()
        downLoadFiler(url,path,peakageName)

    }

    private fun clearRefs() {
        dialog = null
        mActivity = null
        bar = null
        mTvTitle = null
        mTvProgress = null
        mTvSpeed = null
    }

    /**
     * The thresholds step by 1024 and each step moves to the next unit. For example, 500 gives
     * 500.0KB/s and 1536 gives 1536/1024 = 1.5M/s.
     */
    private fun formatSpeed(downSpeed: Float): String {
        val df = DecimalFormat("##0.0")
        return if(downSpeed<1024){
            "${df.format(downSpeed)}KB/s"
        } else if(downSpeed>=1024&&downSpeed<1024*1024){
            val trafficSpeedMB=downSpeed/1024
            "${df.format(trafficSpeedMB)}M/s"
        }else if(downSpeed>=1024*1024&&downSpeed<1024*1024*1024){
            val totalMB=downSpeed/(1024*1024)
            "${df.format(totalMB)}G/s"
        }else{
            val totalMB=downSpeed/(1024*1024*1024)
            "${df.format(totalMB)}T/s"
        }
    }


    /**
     * 是否需要升级
     */
    fun isNeedUpload(context: Context,callBackListener:OnUpdateAppCallBackListener<Int>){
       // The request carries app type and business type "2" together with the installed
       // versionName.
       val dto=VersionDTO()
       dto.setAppBusType("2")
       dto.setAppType("2")
       dto.versionNo=CretinAutoUpdateUtils.getPackInfo(context).versionName
       ApiClient.requestJsonNetHandle(context, AppConfig.getAppVersion,"",dto ,object :ResultListener{
           override fun onSuccess(json: String, msg: String) {
               // Callback code 0 means no update, and it is also sent for a blank response or a
               // failed request. Code 1 means a forced update and code 2 an optional one. isForced
               // is checked first, so a response with both flags set to "1" yields 1 with the uri.
               if (json.isBlank())
                   callBackListener.callBack(0,"")
               else{
                   val isForced=FastJsonUtil.getString(json,"isForced")
                   val need2Update=FastJsonUtil.getString(json,"need2Update")
                   val appUrl=FastJsonUtil.getString(json,"uri")
                   if ("1"==isForced){
                       callBackListener.callBack(1,appUrl)
                   }else if ("1"==need2Update){
                       callBackListener.callBack(2,appUrl)
                   }else
                       callBackListener.callBack(0,"")
               }
           }

           override fun onFailure(msg: String) {
               callBackListener.callBack(0,"")
           }

       })



    }

    fun readyUpdate(activity: Activity,appUrl:String){
        // Without read and write access this only requests the storage and install permissions
        // with request code 111. The download starts only when this method is called while access
        // is already held.
        if(!PermissionsMUtil.haveReadAndWrite(activity)){
            PermissionsMUtil.requestPermissions(activity,111,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ,Manifest.permission.REQUEST_INSTALL_PACKAGES)
        }else{
            // The installing app's own package name is passed so that the FileProvider authority
            // becomes <package>.fileprovider.
            instance!!.initDownLoad(activity,appUrl,0,activity.packageName,false)
        }

    }
}
