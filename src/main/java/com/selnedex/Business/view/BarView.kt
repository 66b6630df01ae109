/*
 * Draws a title bar from the view_title_bar layout: a back button, a title, and an optional
 * right-side text and image. Settings are copied from Builder by build(b). initView then applies
 * them and initListener wires the three clickable views to this class's onClick. initView reads
 * the fields, so values from build show only if build runs before initView. The back button
 * finishes the hosting Activity, and the two right-side clicks go to an OnBarClickListener.
 */
package com.selnedex.Business.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseViewGroup
import com.selnedex.Business.utils.HeightBarViewUtil

class BarView : BaseViewGroup,View.OnClickListener {
    /**
     * It only holds settings, with a black_text default for both colours and 0 for the image,
     * which means the image stays hidden.
     */
    class Builder(){
        var title = ""
        var titleTextColor:Int? = R.color.black_text
        var rightTextColor:Int? = R.color.black_text
        var rightText = ""
        var rightImageView:Int? = 0
        var immersionBar = false
        fun title(title:String): Builder {
            this.title = title
            return this
        }
        fun titleTextColor(titleTextColor:Int?): Builder {
            this.titleTextColor = titleTextColor
            return this
        }
        fun rightTextColor(rightTextColor:Int?): Builder {
            this.rightTextColor = rightTextColor
            return this
        }
        fun rightText(rightText:String): Builder {
            this.rightText = rightText
            return this
        }
        fun rightImageView(rightImageView:Int?): Builder {
            this.rightImageView = rightImageView
            return this
        }
        fun immersionBar(immersionBar:Boolean): Builder {
            this.immersionBar = immersionBar
            return this
        }
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var title = ""
    private var titleTextColor:Int? = R.color.black_text
    private var rightTextColor:Int? = R.color.black_text
    private var rightText = ""
    private var rightImageView:Int? = 0
    private var immersionBar = false
    private var l:OnBarClickListener? = null
    /**
     * All six display settings are copied, but the click listener is not; set it with
     * setOnBarClickListener.
     */
    fun build(b:Builder): BarView {
        title = b.title
        titleTextColor = b.titleTextColor
        rightText = b.rightText
        rightTextColor = b.rightTextColor
        rightImageView = b.rightImageView
        immersionBar = b.immersionBar
        return this
    }


    override fun setContentView(): Int {
        return R.layout.view_title_bar
    }

    override fun initView() {
        // When immersionBar is on, HeightBarViewUtil adjusts view_index before it is shown.
        // Otherwise view_index is GONE.
        if(immersionBar){
            HeightBarViewUtil.barHeight(context,findViewById(R.id.view_index))
        }
        findViewById<View>(R.id.view_index).visibility = if(immersionBar) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_title)!!.text = title

        // The colour fields hold resource ids, which are resolved through resources.getColor. A
        // null id falls back to black_text.
        findViewById<TextView>(R.id.tv_title)!!.setTextColor(resources.getColor(titleTextColor?:R.color.black_text))
        findViewById<TextView>(R.id.tv_right_text)!!.text = rightText
        findViewById<TextView>(R.id.tv_right_text)!!.setTextColor(resources.getColor(rightTextColor?:R.color.black_text))
        findViewById<ImageView>(R.id.img_right)!!.setImageResource(rightImageView?:0)
        // If rightImageView is null or 0, img_right is GONE. Any non-zero resource id makes it
        // VISIBLE.
        findViewById<ImageView>(R.id.img_right)!!.visibility = if((rightImageView?:0)!=0)View.VISIBLE else View.GONE




    }

    override fun initListener() {
        findViewById<ImageView>(R.id.img_back)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_right_text)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.img_right).setOnClickListener(this)
    }

    /**
     * One handler serves all three views and chooses the action by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id){
            R.id.img_back ->{
                // It finishes only when the view's context is itself an Activity. Any other
                // context makes the back button do nothing.
                if (context is Activity){
                    (context as Activity).finish()
                }
            }
            R.id.tv_right_text ->{
                // If no listener has been set, the right-side clicks are ignored.
                l?.rightText()
            }
            R.id.img_right ->{
                l?.rightImage()
            }
        }
    }

    /**
     * 设置监听
     */
    fun setOnBarClickListener(l:OnBarClickListener){
        // A later call replaces any earlier listener.
        this.l = l
    }

    /**
     * 点击事件的接口
     */
    abstract class OnBarClickListener{
        /**
         * Both callbacks default to empty bodies, so a subclass overrides only the one it needs.
         */
        open fun rightText(){}
        open fun rightImage(){}
    }
}
