/*
 * Shows the service provider's bank cards and lets the user delete a card or make it the default
 * through a per-row dialog. getList fills mList from the server and redraws the adapter.
 * setDefault and deleteCard post the row's id. After a successful post, setDefault updates mList
 * in place, while deleteCard reloads the whole list. The list also reloads when the bank-list
 * refresh event arrives, and the toolbar subtitle opens the bind-card screen.
 */
package com.selnedex.Business.serviceprovider.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.interfaces.OnBindCardCallBackListener
import com.selnedex.Business.serviceprovider.adapter.ServiceBankListAdapter
import com.selnedex.Business.serviceprovider.entity.ServiceBankInfo
import com.selnedex.Business.view.BankMoreDialog
import com.zds.base.json.FastJsonUtil
import kotlinx.android.synthetic.main.activity_service_bank_list.*

class ServiceBankListActivity : BaseActivity(), View.OnClickListener {

    // Backing list that the adapter holds by reference; it is cleared and refilled in place, so
    // the adapter always sees the current cards.
    private val mList = mutableListOf<ServiceBankInfo>()
    lateinit var adapter: ServiceBankListAdapter

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_bank_list)
    }

    override fun initView() {
        setTitle("银行卡管理")
        toolbar_subtitle.visibility = View.VISIBLE
        toolbar_subtitle.text = "添加"
    }

    override fun initBundle(bundle: Bundle?) {

    }

    override fun initLogic() {
        adapter = ServiceBankListAdapter(mList)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter

        // Only taps on img_more react. The dialog callbacks ignore their Int argument and act on
        // the position captured here.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.img_more -> {
                    BankMoreDialog.Builder().setContext(this).setOnCallBackListener(object : OnBindCardCallBackListener<Int> {
                        override fun onDelete(t: Int) {
                            sureAgain(position)
                        }

                        override fun onSetDefault(t: Int) {
                            setDefault(position)
                        }

                    }).build().show()
                }

                else -> {
                }
            }
        }


        toolbar_subtitle.setOnClickListener(this)

        // Initial load. Later loads come from the refresh event or from a successful delete.
        getList()
    }

    override fun onEventComing(center: EventCenter<*>?) {
        // Any other event code is ignored.
        if (center?.eventCode == EventCode.SERVICE_BANKLIST_REFRESH) {
            getList()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_subtitle -> {
                startActivity(ServiceBindBankActivity::class.java)
            }
        }
    }

    // deleteCard runs only when the user confirms the alert; cancelling does nothing.
    internal fun sureAgain(position: Int) {
        val bankCardNum = mList[position].bankCardNum
        // The regex masks only a run of exactly 19 digits: digits 1–4 and 16–19 are kept and the
        // 11 between become ****. A 16-digit number has no match and is shown in full.
        showAlert("提示", "您确认要删除卡号为${bankCardNum.replace("(\\d{4})\\d{11}(\\d{4})".toRegex(),"$1****$2")}（${mList[position].bankName}）的这张银行卡吗？", false) {
            if (it) {
                deleteCard(position)
            }
        }
    }

    private fun getList() {
        ApiClient.requestJsonNetHandle(context, AppConfig.SERVICER_BANKLIST, "", null, object : ResultListener {
            override fun onFailure(msg: String) {
            }

            override fun onSuccess(json: String, msg: String) {
                // An empty response leaves the current list and the empty-state view as they were.
                if (!empty(json)) {
                    val list = FastJsonUtil.getList(json, ServiceBankInfo::class.java)
                    mList.clear()
                    mList.addAll(list)
                    // The empty-state layout shows only when the server returned zero cards.
                    cl_empty.visibility = if (mList.size > 0) View.GONE else View.VISIBLE
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    internal fun setDefault(position: Int) {
        // A card already flagged "1" stops here with a toast, and no request is sent.
        if ("1" == mList[position].isDefault) {
            toast("该银行卡已经是默认支付银行卡")
            return
        }

        val map = mapOf(
                "id" to mList[position].id
        )
        ApiClient.requestPostNetHandle(context, AppConfig.SERVICER_SET_BANK_DEFAULT, "", map, object : ResultListener {
            override fun onFailure(msg: String) {
                toast(msg)
            }

            override fun onSuccess(json: String, msg: String) {
                // On success the flags are rewritten locally instead of refetched. The tapped row
                // becomes "1" and every other row "0", so mList keeps at most one default.
                mList.forEachIndexed { index, serviceBankInfo ->
                    if (index == position) mList[index].isDefault = "1" else mList[index].isDefault = "0"
                }
                adapter.notifyDataSetChanged()
            }

        })
    }

    private fun deleteCard(position: Int) {
        val map = mapOf(
                "id" to mList[position].id
        )
        ApiClient.requestPostNetHandle(context, AppConfig.SERVICER_DELETE_BANK, "", map, object : ResultListener {
            override fun onFailure(msg: String) {
                toast(msg)
            }

            override fun onSuccess(json: String, msg: String) {
                // Success reloads the full list rather than removing the row, so positions match
                // the server again.
                getList()
            }

        })
    }


}
