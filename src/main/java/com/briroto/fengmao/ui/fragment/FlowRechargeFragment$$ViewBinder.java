/*
 * Connects FlowRechargeFragment to its layout. bind looks up three required views by id from the
 * given source and stores them in the fragment's fields. Clicks on the product grid and the number
 * field go to the fragment's onClick. unbind clears the same three fields.
 */
package com.briroto.fengmao.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;

public class FlowRechargeFragment$$ViewBinder<T extends com.briroto.fengmao.ui.fragment.FlowRechargeFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View recyclerViewView = finder.findRequiredView(source, R.id.recylerview, "field 'recyclerView' and method 'onClick'");
    target.recyclerView = finder.castView(recyclerViewView, R.id.recylerview, "field 'recyclerView'");
    // The debouncing listener passes a click to doClick and drops further clicks that arrive
    // before that one has been handled.
    recyclerViewView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View mobileView = finder.findRequiredView(source, R.id.chongzhimobile, "field 'chongzhimobile' and method 'onClick'");
    target.chongzhimobile = finder.castView(mobileView, R.id.chongzhimobile, "field 'chongzhimobile'");
    mobileView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // yunyingshang only gets its field assigned and has no click listener.
    target.yunyingshang = finder.castView(finder.findRequiredView(source, R.id.yunyingshang, "field 'yunyingshang'"), R.id.yunyingshang, "field 'yunyingshang'");
  }
  
  @Override
  public void unbind(T target)
  {
    // With the fields nulled, the fragment can tell that its view is gone by checking them for
    // null.
    target.recyclerView = null;
    target.chongzhimobile = null;
    target.yunyingshang = null;
  }
}
