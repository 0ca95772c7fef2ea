package com.obrivel.screens.offers;

import android.view.View;
import android.widget.FrameLayout;

import com.obrivel.MobApplication;
import com.obrivel.controls.NavBarImageButton;
import com.obrivel.entities.Offer;
import com.obrivel.entities.ShareEntity;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.screens.base.HorizontalListScreen;

import java.util.ArrayList;
import java.util.List;

public class OffersHorizontalScreen extends HorizontalListScreen<Offer>
{
    // <editor-fold defaultstate="collapsed" desc="Properties">
    Offer m_offer;
    private List<Object> m_lstButtons;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="getPages()">
    @Override
    protected List<FrameLayout> getPages()
    {
        // One OfferItem per offer, in list order, so page index N shows getEntities().get(N); the
        // share button relies on this mapping.
        List<FrameLayout> l_result = new ArrayList<FrameLayout>();
        List<Offer> l_entities = this.getEntities();
        for (Offer l_offer : l_entities)
        {
            OfferItem l_item = new OfferItem(this, l_offer);
            l_result.add(l_item);
        }

        return l_result;
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="loadData()">
    @Override
    protected boolean loadData()
    {
        // Same load call as OfferListScreen; the pages come from the shared content, not from this
        // return value.
        return MobApplication.Instance().getDataProvider().loadOffers(this, this.getCurrentPageIndex(), -1);
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="getEntities()">
    @Override
    protected List<Offer> getEntities()
    {
        return MobApplication.Instance().getContent().getOffers();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getNavbarButtons">
    @Override
    protected List<Object> getNavbarButtons()
    {
        // Built once and then cached; while sharing is disabled nothing is created and null is
        // returned.
        if(m_lstButtons == null && MobApplication.Instance().getDatasource().getServerVariables().getHassharing())
        {
            m_lstButtons = new ArrayList<Object>();

            NavBarImageButton l_btnShare = new NavBarImageButton(this, UIButtonSize.UIBSize_Small, "icon_share");
            l_btnShare.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Read at click time so the share follows whichever page is showing.
                    int l_currentPageIndex = OffersHorizontalScreen.this.getCurrentPageIndex();
                    // A null or empty list means the click shares nothing.
                    if(OffersHorizontalScreen.this.getEntities() != null && OffersHorizontalScreen.this.getEntities().size() > 0)
                    {
                        ShareEntity l_entity = new ShareEntity();
                        l_entity.setTitle(OffersHorizontalScreen.this.getEntities().get(l_currentPageIndex).getTitle());
                        l_entity.setLink(OffersHorizontalScreen.this.getEntities().get(l_currentPageIndex).getSharingLink());
                        l_entity.setImageUrl(OffersHorizontalScreen.this.getEntities().get(l_currentPageIndex).getImage());
                        l_entity.setMessage(OffersHorizontalScreen.this.getEntities().get(l_currentPageIndex).getDescription());

                        MobApplication.Instance().getSocialController().share(OffersHorizontalScreen.this, l_entity);
                    }
                }
            });
            m_lstButtons.add(l_btnShare);
        }

        return m_lstButtons;
    }
    // </editor-fold>


}
