// Stand-in for the ConvenientBanner library (not served by any registry here): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new holder for each page the banner shows.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
