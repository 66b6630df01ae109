/*
 * Holds the parameters for a share action, gathered through Builder and passed to the constructor
 * by build. The Builder's string setters turn null into an empty string, and init copies each
 * constructor argument into its matching private field. shareWeb and the companion init have empty
 * bodies, so a built instance only stores its values.
 */
package com.selnedex.Business.utils.payUtil

import android.content.Context
import android.graphics.Bitmap
import java.io.File

class UMShareUtil(context: Context?, title: String, imgUrl: String, imgFile: File?, imgBitmap: Bitmap?, imgDrawable: Int?, content: String, url: String, shareType: UMEnum?, callBack: ShareCallBack?) {
    private var context: Context? = null
    private var title = ""
    private var imgUrl = ""
    private var imgFile: File? = null
    private var imgDrawable: Int? = null
    private var imgBitmap: Bitmap? = null
    private var content = ""
    private var url = ""
    private var shareType: UMEnum? = null
    private var callBack:ShareCallBack? = null
    /**
     * The enum declares no constants, so shareType can only ever hold null.
     */
    enum class UMEnum


    /**
     * Property initializers run before this block in declaration order, so the default values
     * above are always replaced by the constructor arguments.
     */
    init {
        this.context = context
        this.title = title
        this.imgUrl = imgUrl

        this.imgFile = imgFile
        this.imgDrawable = imgDrawable
        this.imgBitmap = imgBitmap
        this.content = content
        this.url = url
        this.shareType = shareType

        this.callBack = callBack
    }



    /**
     * The body is empty, so calling this does nothing with the stored values.
     */
    fun shareWeb() {
    }

    class Builder() {
        private var context: Context? = null
        private var title = ""
        private var imgUrl = ""
        private var imgFile: File? = null
        private var imgDrawable: Int? = null
        private var imgBitmap: Bitmap? = null
        private var content = ""
        private var url = ""
        private var shareType: UMEnum? = null
        private var callBack:ShareCallBack? = null

        fun callBack(callBack:ShareCallBack?): Builder {
            this.callBack = callBack
            return this
        }

        fun shareType(shareType: UMEnum?): Builder {
            this.shareType = shareType
            return this
        }
        fun context(context: Context?): Builder {
            this.context = context
            return this
        }

        /**
         * A null argument is stored as an empty string, which keeps the non-null String field
         * valid; title, imgUrl and content behave the same way.
         */
        fun url(url: String?): Builder {
            this.url = url?:""
            return this
        }
        fun title(title: String?): Builder {
            this.title = title?:""
            return this
        }
        fun imgUrl(imgUrl: String?): Builder {
            this.imgUrl = imgUrl?:""
            return this
        }
        fun imgFile(imgFile: File?): Builder {
            this.imgFile = imgFile
            return this
        }
        fun imgDrawable(imgDrawable:Int?): Builder {
            this.imgDrawable =  imgDrawable
            return this
        }
        fun imgBitmap(imgBitmap:Bitmap?): Builder {
            this.imgBitmap =  imgBitmap
            return this
        }
        fun content(content: String?): Builder {
            this.content = content?:""
            return this
        }
        /**
         * The arguments follow the constructor's order, with imgBitmap before imgDrawable, which
         * differs from the field order above.
         */
        fun build() = UMShareUtil(context, title,imgUrl,imgFile,imgBitmap,imgDrawable, content,url,shareType,callBack)

    }

    /**
     * It declares no members, so a caller can only pass an empty subclass.
     */
    abstract class ShareCallBack

    companion object {
        /**
         * The body is empty, so the context passed here is not stored or used.
         */
        fun init(context: Context){
        }
    }
}
