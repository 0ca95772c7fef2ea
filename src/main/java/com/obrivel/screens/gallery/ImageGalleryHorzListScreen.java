/*
 * Lists all image galleries on horizontal pages of up to four galleries each. loadData asks the
 * data provider to load the galleries, and getPages groups getEntities into square pages sized to
 * the main body. The base screen is told this is an image gallery, not a video gallery.
 */
package com.obrivel.screens.gallery;

import android.widget.FrameLayout;

import com.obrivel.MobApplication;
import com.obrivel.entities.ImageGallery;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryHorzListScreen extends BaseGalleryHorzListScreen<ImageGallery> {

    @Override
    protected boolean loadData() {
        return MobApplication.Instance().getDataProvider().loadImageGalleries(this);
    }

    @Override
    protected List<ImageGallery> getEntities() {
        return MobApplication.Instance().getContent().getImageGalleries();
    }

    @Override
    protected List<FrameLayout> getPages() {
        List<FrameLayout> l_result = new ArrayList<FrameLayout>();
        List<ImageGallery> l_entities = getEntities();

        // Steps four at a time; slots past the end become null. For example, 10 galleries give i =
        // 0, 4, 8, so 3 pages, and the last page holds galleries 8 and 9 plus two nulls.
        for (int i = 0; i < l_entities.size(); i+=4) {
            ImageGallery l_item1 = i < l_entities.size() ? l_entities.get(i) : null;
            ImageGallery l_item2 = i + 1 < l_entities.size() ? l_entities.get(i+1) : null;
            ImageGallery l_item3 = i + 2 < l_entities.size() ? l_entities.get(i+2) : null;
            ImageGallery l_item4 = i + 3 < l_entities.size() ? l_entities.get(i+3) : null;

            // Each page is sized to the full main body, so one page fills the pager.
            ImageGalleryHorzSquarePage l_page = new ImageGalleryHorzSquarePage(this, l_item1, l_item2, l_item3, l_item4, getMainBodyWidth(), getMainBodyHeight());
            l_result.add(l_page);
        }


        return l_result;
    }

    @Override
    protected boolean getIsImageGallery() {
        return true;
    }

    @Override
    protected boolean getIsVideoGallery() {
        return false;
    }
}
