/*
 * Shows a permission-usage explanation screen whose title and body text are chosen by an integer
 * "type" read from the launch bundle. initBundle stores that value, and initView branches on it to
 * fill the title and body views. initLogic wires the back arrow and sets a footer note. The text
 * shown depends on type having been set before initView reads it.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter

class ShowDetailsPermissionsActivity: BaseActivity(){

     /**
      * Selects which explanation is shown; each value from 0 to 3 maps to one title and body pair.
      */
     var type = 0


    override fun initBundle(bundle: Bundle?) {
         // A null bundle and a missing "type" key both give 0, so the first case is the default;
         // for example, opening with no extras shows case 0.
         type = bundle?.getInt("type", 0)?:  0
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_show_details_permissions)
    }

    override fun initView() {
        // A value outside 0..3 matches no branch, so the layout's own title and body text stay in
        // place.
        when(type){
            // The four cases differ only in the title and the first paragraph; the two paragraphs
            // after it are identical in every case.
            0 -> {
                findViewById<TextView>(R.id.tv_titleText).text = "查看相机权限使用规则"
                findViewById<TextView>(R.id.tv_context).text ="我们访问您的相机是为了使您可以使用摄像头进行拍摄并上传图片以进行晒图评价、纸质处方上传、头像更改。\n\n我们会采用符合业界标准的安全防护措施来防止您的个人信息遭到未经授权的访问、公开披露、使用、修改、损坏或丢失。我们努力使用各种合理的制度、技术、程序以及物理层面的措施来保护您的个人信息不被未经授权的访问、篡改、披露或破坏，包括但不限于SSL传输加密技术、信息存储加密技术、数据中心的访问权限控制等技术或措施。\n\n您可以通过“我的 - 设置 - 隐私设置”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。您开启这些权限即代表您授权我们可以收集和使用这些个人信息来实现上述的功能，您关闭权限即代表您取消了这些授权，则我们将不再继续收集和使用您的这些个人信息，也无法为您提供上述与这些授权所对应的功能。您关闭权限的决定不会影响此前基于您的授权所进行的个人信息的处理。"
            }
            1 -> {
                findViewById<TextView>(R.id.tv_titleText).text = "查看详细位置信息使用规则"
                findViewById<TextView>(R.id.tv_context).text ="我们会收集您的位置信息（我们仅收集您当时所处的地理位置，但不会将您各时段的位置信息进行结合以判断您的行踪轨迹）来为您提供附近的商家及商品服务。\n\n我们会采用符合业界标准的安全防护措施来防止您的个人信息遭到未经授权的访问、公开披露、使用、修改、损坏或丢失。我们努力使用各种合理的制度、技术、程序以及物理层面的措施来保护您的个人信息不被未经授权的访问、篡改、披露或破坏，包括但不限于SSL传输加密技术、信息存储加密技术、数据中心的访问权限控制等技术或措施。\n\n您可以通过“我的 - 设置 - 隐私设置”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。您开启这些权限即代表您授权我们可以收集和使用这些个人信息来实现上述的功能，您关闭权限即代表您取消了这些授权，则我们将不再继续收集和使用您的这些个人信息，也无法为您提供上述与这些授权所对应的功能。您关闭权限的决定不会影响此前基于您的授权所进行的个人信息的处理。"
            }
            2 -> {
                findViewById<TextView>(R.id.tv_titleText).text = "查看详细文件存储和访问权限使用规则"
                findViewById<TextView>(R.id.tv_context).text ="我们访问您的存储空间是为了向您提供保存图片及上传图片功能。\n\n我们会采用符合业界标准的安全防护措施来防止您的个人信息遭到未经授权的访问、公开披露、使用、修改、损坏或丢失。我们努力使用各种合理的制度、技术、程序以及物理层面的措施来保护您的个人信息不被未经授权的访问、篡改、披露或破坏，包括但不限于SSL传输加密技术、信息存储加密技术、数据中心的访问权限控制等技术或措施。\n\n您可以通过“我的 - 设置 - 隐私设置”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。您开启这些权限即代表您授权我们可以收集和使用这些个人信息来实现上述的功能，您关闭权限即代表您取消了这些授权，则我们将不再继续收集和使用您的这些个人信息，也无法为您提供上述与这些授权所对应的功能。您关闭权限的决定不会影响此前基于您的授权所进行的个人信息的处理。"
            }
            3 -> {
                findViewById<TextView>(R.id.tv_titleText).text = "查看详细麦克风权限使用规则"
                findViewById<TextView>(R.id.tv_context).text ="我们使用您的麦克风是为了使您在与我们的客服进行沟通时可以采用语音的方式来传递您的客服与售后需求。\n\n我们会采用符合业界标准的安全防护措施来防止您的个人信息遭到未经授权的访问、公开披露、使用、修改、损坏或丢失。我们努力使用各种合理的制度、技术、程序以及物理层面的措施来保护您的个人信息不被未经授权的访问、篡改、披露或破坏，包括但不限于SSL传输加密技术、信息存储加密技术、数据中心的访问权限控制等技术或措施。\n\n您可以通过“我的 - 设置 - 隐私设置”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。您开启这些权限即代表您授权我们可以收集和使用这些个人信息来实现上述的功能，您关闭权限即代表您取消了这些授权，则我们将不再继续收集和使用您的这些个人信息，也无法为您提供上述与这些授权所对应的功能。您关闭权限的决定不会影响此前基于您的授权所进行的个人信息的处理。"
            }
        }
    }

    override fun initLogic() {
        // The back arrow closes this screen and returns to whichever activity launched it.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // This footer text is the same whatever the type.
        findViewById<TextView>(R.id.tv_checkDetails).text = "关于我们对于您个人信息的收集、使用、共享的详尽方式以及我们所能提供的个人信息安全技术措施请您进入应用内个人设置页面查看相关政策。"
    }

    /**
     * This screen ignores every event delivered through the base class.
     */
    override fun onEventComing(center: EventCenter<*>) {
    }




}
