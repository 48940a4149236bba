// Stand-in for CarouselView (com.synnapps:carouselview, not served): a tap on a page.
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
