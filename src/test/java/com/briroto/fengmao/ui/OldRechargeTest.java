package com.briroto.fengmao.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.MenuActivity;
import com.briroto.fengmao.ui.fragment.BillRechargeFragment;
import com.briroto.fengmao.ui.fragment.FlowRechargeFragment;
import com.briroto.fengmao.ui.fragment.FragmentRecharge;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older recharge pages: a data and a phone-bill tab, hosted in MenuActivity as it hosts its tabs. */
public class OldRechargeTest extends AppTestBase {

    @Test
    public void olderRechargePagesOpenAndTabsSwitch() throws Exception {
        MenuActivity menu = start(MenuActivity.class);
        FragmentRecharge recharge = FragmentRecharge.newInstance();
        menu.switchContent(recharge);
        settle();
        View root = recharge.getView();
        TabLayout tabs = (TabLayout) root.findViewById(R.id.tabs);
        ViewPager pages = (ViewPager) root.findViewById(R.id.vp_view);
        assertEquals("流量充值", tabs.getTabAt(0).getText());
        assertEquals("话费充值", tabs.getTabAt(1).getText());
        assertEquals(0, pages.getCurrentItem());
        assertTrue(recharge.getChildFragmentManager().getFragments().get(0) instanceof FlowRechargeFragment);

        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(recharge.getChildFragmentManager().getFragments().get(1) instanceof BillRechargeFragment);
        tabs.getTabAt(0).select();
        settle();
        assertEquals(0, pages.getCurrentItem());
    }
}
