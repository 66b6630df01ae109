/*
 * Shows the result of the yearly service-income estimate. It turns the comma-joined monthly
 * incomes received in the Bundle into one CalculatorDTO per month and posts them to the calculator
 * endpoint. The returned CalculatorVO rows fill mList, which the RecyclerView adapter shares.
 * initUI then derives the total, the summed tax and the after-tax figure. The order initBundle →
 * initLogic → getList matters because the request is built from the list parsed from the Bundle.
 */
package com.selnedex.Business.serviceprovider.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.serviceprovider.adapter.ServiceCalculatorAdapter
import com.selnedex.Business.uploadVo.CalculatorDTO
import com.selnedex.Business.uploadVo.CalculatorVO
import com.selnedex.Business.utils.NumberUntil
import com.selnedex.Business.utils.StatusBarUtils
import com.selnedex.Business.utils.SysUtil
import com.zds.base.json.FastJsonUtil
import com.zds.base.util.ViewFromBarHeightUtil
import kotlinx.android.synthetic.main.activity_service_calculator_result.*

class ServiceCalculatorResultActivity : BaseActivity() {

    // Without a Bundle this stays empty, and getList sends an empty request list.
    var list: MutableList<String> = mutableListOf()
    lateinit var adapter: ServiceCalculatorAdapter
    private var totalString = ""//总额度
    // The adapter holds this same instance, so responses must clear and refill it rather than
    // replace it.
    private val mList = mutableListOf<CalculatorVO>()

    override fun initBundle(bundle: Bundle?) {
        if (bundle != null) {
            val stringVal = bundle.getString("ListString", "")
            val totalStringVal = bundle.getString("TotalString", "")
            totalString = totalStringVal
            // Splitting keeps empty entries, so twelve fields always give twelve strings,
            // including blank months.
            list = stringVal.split(",").toMutableList()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_calculator_result)
        isSet = false
    }

    override fun initView() {
        setTitle("年度劳务测算结果")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            llayout_title_1.setBackgroundColor(getColor(R.color.colorTheme))
        }
        val tvShowTax = findViewById<TextView>(R.id.tv_showTax)
        // Colours only the leading "减", since changColor highlights the first match.
        changColor("减 每月预扣个人所得税总额", "减", "#35A4FF", tvShowTax)
    }

    override fun initLogic() {
        StatusBarUtils.translucent(this)
        ViewFromBarHeightUtil.setHeight(this, view_bar_height)
        adapter = ServiceCalculatorAdapter(mList)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        getList()
    }

    override fun onEventComing(center: EventCenter<*>) {

    }

    fun onClick(view: View) {
        when {
            // Restarts a fresh calculator screen and closes this one through SysUtil and finish().
            view.id == R.id.btn_next -> {
                startActivity(ServiceCalculatorActivity::class.java)
                SysUtil.getInstance().laterFinish(this)
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * 计算
     */
    private fun initUI() {
        // totalString is the raw text from the calculator screen. Only the tax of rows with a
        // non-null tax is summed.
        val total = totalString.toDouble()
        var taxTotal: Double = 0.0
        mList.forEach {
            val tax = it.tax
            if (tax != null) {
                taxTotal += tax.toDouble()
            }
        }
        val totalStr = NumberUntil.NumberTwoNull(totalString)
        val taxStr = NumberUntil.NumberTwoNull(taxTotal.toString())
        // Net income is the total minus all monthly tax, e.g. 12000 with taxes summing to 800
        // gives 11200.
        val realStr = NumberUntil.NumberTwoNull((total - taxTotal).toString())

        val strCenter = "按照您预估的全年连续劳务收入总额 ¥" + totalStr + " 元测算"

        val ssForStr = "¥" + totalStr
        val tvShowTotal = findViewById<TextView>(R.id.tv_showTotal)
        // ssForStr is built from the same totalStr embedded in strCenter, so changColor finds it.
        changColor(strCenter, ssForStr, "#35A4FF", tvShowTotal)

        tv_total.text = "¥ $totalStr"
        tv_tax.text = "¥ $taxStr"
        tv_real.text = "¥ $realStr"
    }

    private fun changColor(originalText: String, targetText: String, color: String, textView: TextView) {
        val ss = SpannableString(originalText)
        // Takes the first occurrence of targetText, and the span covers exactly its length.
        val startIndex = originalText.indexOf(targetText)
        val endIndex = startIndex + targetText.length
        ss.setSpan(ForegroundColorSpan(Color.parseColor(color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = ss
    }

    private fun getList() {
        val sendList = mutableListOf<CalculatorDTO>()
        list.forEachIndexed { index, s ->
            val d = CalculatorDTO()
            // Months are numbered 1–12 by their position in the joined string.
            d.month = (index + 1).toString()
            d.beforeTaxIncome = s
            sendList.add(d)
        }
        ApiClient.requestJsonNetHandle(context, AppConfig.SERVICER_CALCULATOR, "获取中...", sendList as List<Any>, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                if (!empty(json)) {
                    val list = FastJsonUtil.getList(json, CalculatorVO::class.java)
                    // initUI runs after mList is refilled because it sums tax from mList.
                    // notifyDataSetChanged then redraws the shared list.
                    mList.clear()
                    mList.addAll(list)
                    initUI()
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(msg: String) {
                toastError(msg)
            }
        })
    }
}
