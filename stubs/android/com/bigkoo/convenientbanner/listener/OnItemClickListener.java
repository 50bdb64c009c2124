// Stand-in for the ConvenientBanner library (not served by any registry here): only the members this app calls.
package com.bigkoo.convenientbanner.listener;

/**
 * Called with the data position of the banner page that was clicked.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
