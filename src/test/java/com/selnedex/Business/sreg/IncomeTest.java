/*
 * Checks the provider income pages: a year tab lists months with received and tax sums, and
 * expanding a month lists its settlements. Clicking a settlement opens its detail, which is loaded
 * by id. A second test shows that the detail refuses a record belonging to another provider. The
 * tests read the list through its adapter and the detail through its text views, waiting on each
 * asynchronous load.
 */
package com.selnedex.Business.sreg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.ServiceIncomeActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceIncomeDetailActivity;
import com.selnedex.Business.serviceprovider.entity.BeanFirstItemBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** 收入记录: a year's months with their sums, a month's settlements, and one settlement's detail. */
public class IncomeTest extends SregTest {

    @Test
    public void monthsThenSettlementsThenDetail() throws Exception {
        signIn("13900000011", 2);
        ServiceIncomeActivity screen = Robolectric.buildActivity(ServiceIncomeActivity.class).setup().get();
        Fragment year = null;
        // Each year tab is a fragment whose arguments carry its year. If no fragment has "2026",
        // `year` stays null and the lookup below it fails.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if ("2026".equals(f.getArguments().getString("year"))) {
                year = f;
            }
        }
        ExpandableListView months = year.getView().findViewById(R.id.expandListView);
        // The year has two months with records. Group 1 is March, so groups run in ascending month
        // order.
        waitFor(() -> months.getExpandableListAdapter().getGroupCount() == 2);
        BeanFirstItemBase march = (BeanFirstItemBase) months.getExpandableListAdapter().getGroup(1);
        assertEquals("2026-03", march.getMonth());
        assertEquals("8000.00", march.getRecAmount());
        assertEquals("1240.00", march.getTaxAmount());

        // After expanding, the flat list reads: group 0 at 0, group 1 at 1, March's first
        // settlement at 2. Clicking position 2 opens settlement 7002.
        months.expandGroup(1);
        waitFor(() -> months.getExpandableListAdapter().getChildrenCount(1) == 2);
        months.performItemClick(null, 2, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServiceIncomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7002", detail.getStringExtra("id"));

        ServiceIncomeDetailActivity record = Robolectric.buildActivity(ServiceIncomeDetailActivity.class, detail).setup().get();
        // The detail fills in after its request answers, so the test waits for a non-empty number
        // before it reads the amounts.
        waitFor(() -> text(record, R.id.tvNo).length() > 0);
        assertEquals("JS2026031502", text(record, R.id.tvNo));
        assertEquals("¥5000.00", text(record, R.id.tvIncome));
        assertEquals("¥800.00", text(record, R.id.tvTax));
        assertEquals("已扣税", text(record, R.id.tvTaxState));
        assertEquals("未付款", text(record, R.id.tv_payState));
    }

    @Test
    public void anotherProvidersRecordIsNotShown() throws Exception {
        signIn("13900000011", 2);
        // Record 7005 exists but belongs to another provider. The screen shows "收入记录不存在" and
        // leaves its fields blank.
        ServiceIncomeDetailActivity record = Robolectric.buildActivity(ServiceIncomeDetailActivity.class,
                new Intent().putExtra("id", "7005")).setup().get();
        waitFor(() -> "收入记录不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(record, R.id.tvNo));
    }
}
