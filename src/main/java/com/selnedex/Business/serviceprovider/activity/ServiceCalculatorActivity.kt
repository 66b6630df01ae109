/*
 * Splits a yearly service-income total across twelve monthly fields, or sums monthly fields back
 * into the total, keeping both sides in step as the user types. The isTotalFocus flag decides
 * which way syncing runs. Focusing the total field makes its edits overwrite the months. Focusing
 * any month field makes month edits rewrite the total. Because each watcher returns early in the
 * other direction, programmatic setText calls never bounce between the fields. The next button
 * packs the total and the comma-joined months into a Bundle for ServiceCalculatorResultActivity,
 * and the reset button clears every field.
 */
package com.selnedex.Business.serviceprovider.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.utils.DecimalDigitsInputFilter
import com.selnedex.Business.utils.NumberUntil
import com.selnedex.Business.utils.StatusBarUtils
import com.selnedex.Business.utils.SysUtil
import com.zds.base.Toast.ToastUtil
import com.zds.base.util.ViewFromBarHeightUtil
import kotlinx.android.synthetic.main.activity_service_calculator.*

/**
 * 计算器进入界面
 */
class ServiceCalculatorActivity : BaseActivity() {

    override fun initBundle(bundle: Bundle?) {
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_calculator)
        isSet = false
    }

    override fun initView() {
        setTitle("年度劳务测算")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            llayout_title_1.setBackgroundColor(getColor(R.color.colorTheme))
        }
        //小数位数控制
        ed_total.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(99, 2))
    }

    override fun initLogic() {
        StatusBarUtils.translucent(this)
        ViewFromBarHeightUtil.setHeight(this, view_bar_height)

        //edit监听器
        ed_total.addTextChangedListener(object : TextWatcher {
            // Runs after every change to the total, including the setText calls made by
            // updateTotalValue and clickResetBtn, so it must ignore changes it did not cause.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (!isTotalFocus) {
                    //只更新当前数据
                    return
                }
                // An empty total clears all twelve months, so the split never leaves stale values
                // behind.
                if (text.isEmpty()) {
                    val editTexts = arrayOf(
                            ed_1, ed_2, ed_3, ed_4, ed_5, ed_6,
                            ed_7, ed_8, ed_9, ed_10, ed_11, ed_12)
                    editTexts.forEach { it.setText("") }
                    return
                }
                // Splits the total evenly. For example, 1200 gives 100.0, which passes through
                // NumberUntil.NumberTwoNull and is written into every month. Each of those setText
                // calls fires a month watcher, which returns at once because isTotalFocus is still
                // true.
                val v = text.toDouble() / 12
                val value = NumberUntil.NumberTwoNull(v.toString())
                val editTexts = arrayOf(
                        ed_1, ed_2, ed_3, ed_4, ed_5, ed_6,
                        ed_7, ed_8, ed_9, ed_10, ed_11, ed_12)
                editTexts.forEach { it.setText(value) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        //edit获得焦点
        ed_total.setOnFocusChangeListener { _, b ->
            if (b) {
                isTotalFocus = true
            }
        }
        val editTexts = arrayOf(
                ed_1, ed_2, ed_3, ed_4, ed_5, ed_6,
                ed_7, ed_8, ed_9, ed_10, ed_11, ed_12)
        // Each month field gets the mirror image of the total's watcher and focus listener.
        editTexts.forEach {
            //edit监听器
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Skips changes made by the total being split, so partial sums are not written
                    // back into ed_total during the twelve setText calls.
                    if (isTotalFocus) {
                        //单独的项
                        return
                    }
                    val text = s.toString()
                    if (text.isEmpty()) {

                    }
                    //更新总额度
                    updateTotalValue()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            //edit获得焦点
            it.setOnFocusChangeListener { _, b ->
                if (b) {
                    // Focusing any month flips syncing to months→total until the total field is
                    // focused again.
                    isTotalFocus = false
                }
            }
        }
    }

    // Starts true, so syncing runs total→months by default. It changes only through the focus
    // listeners, and the two watchers read it to avoid triggering each other.
    var isTotalFocus = true

    // Dispatches on the clicked view's id. Ids other than btn_next and btn_reset do nothing.
    fun onClick(view: View) {
        when {
            view.id == R.id.btn_next -> {
                //下一步
                //检查数据
                val totalValue = ed_total.text
                // Only the total is checked. Blank months pass through and are sent as empty
                // entries.
                if (totalValue.isBlank()) {
                    ToastUtil.toast("请正确填写年度连续劳务收入总额")
                    return
                }
                val list = mutableListOf<String>()
                val bundle = Bundle()

                val editTexts = arrayOf(
                        ed_1, ed_2, ed_3, ed_4, ed_5, ed_6,
                        ed_7, ed_8, ed_9, ed_10, ed_11, ed_12)
                editTexts.forEach {
                    list.add(it.text.toString())
                }
                // Months are joined in ed_1…ed_12 order, e.g. "100,100,,…". The result activity
                // splits this string back on commas, and both keys must match what its initBundle
                // reads.
                bundle.putString("ListString", list.joinToString(","))
                bundle.putString("TotalString", ed_total.text.toString())
                startActivity(ServiceCalculatorResultActivity::class.java, bundle)
                SysUtil.getInstance().laterFinish(this)
            }
            view.id == R.id.btn_reset -> {
                //重置
                clickResetBtn()
            }
            else -> {

            }
        }
    }

    /**
     * 单项额度更改
     * 总额度更新
     */
    private fun updateTotalValue() {
        val editTexts = arrayOf(
                ed_1, ed_2, ed_3, ed_4, ed_5, ed_6,
                ed_7, ed_8, ed_9, ed_10, ed_11, ed_12)
        var value: Double = 0.0
        editTexts.forEach {
            // Blank months add nothing. Each other month is passed through NumberTwoNull before
            // being summed, e.g. 100 and 250.5 with the rest blank give 350.5.
            if (it.text.isBlank()) {
                //空
            } else {
                val s = NumberUntil.NumberTwoNull(it.text.toString())
                value += s.toDouble()
            }
        }
        // Writing the total fires its watcher, which returns because a month has focus.
        ed_total.setText(NumberUntil.NumberTwoNull(value.toString()))
    }

    /**
     * 全部数值重置
     */
    private fun clickResetBtn() {
        val editTexts = arrayOf(
                ed_1, ed_2, ed_3, ed_4, ed_5, ed_6,
                ed_7, ed_8, ed_9, ed_10, ed_11, ed_12)
        // When a month has focus, each clear recomputes the total, and the final ed_total clear
        // empties it. When the total has focus, its watcher clears the months once more.
        editTexts.forEach { it.setText("") }
        ed_total.setText("")
    }

    override fun onEventComing(center: EventCenter<*>?) {
    }
}
