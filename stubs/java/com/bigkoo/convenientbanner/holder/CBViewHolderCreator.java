package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's holder factory (com.bigkoo.convenientbanner), which no registry
 * serves: the banner asks it for a new Holder for each page it shows.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
