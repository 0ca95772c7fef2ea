package com.obrivel.screens.offers;

import android.view.View;

import com.obrivel.MobApplication;
import com.obrivel.controls.NavBarImageButton;
import com.obrivel.entities.Offer;
import com.obrivel.entities.ShareEntity;
import com.obrivel.enums.LiveFeedType;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseDetailScreen;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OfferScreen extends BaseDetailScreen<Offer>
{
    // <editor-fold defaultstate="collapsed" desc="Properties">
    private Offer m_offer;
    private List<Object> m_lstButtons;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Life cycle">
    @Override
    public int getBaseObrivelLayoutResourceId() {
        // Same layout as OfferItem, so Utils.fixOfferDetail fills this screen and a pager page
        // alike.
        return R.layout.offerdetail;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="loadData()">
    @Override
    protected boolean loadData()
    {
        // Stays false unless every step below completes; any exception, including one from a
        // missing offer when no id was passed, is logged and reported as a failed load.
        boolean l_exit = false;
        try
        {
            // The key must match the one OffersAdapter passes to openPage; a value of another type
            // throws here and fails the load.
            Integer l_offerId = (Integer) MobApplication.Instance().getCurrentScreenParameters().get("APP_Offer_id");
            if(l_offerId != null)
            {
                m_offer = MobApplication.Instance().getContent().getOfferAndReloadIfNeeded(l_offerId);
            }

            //mark the live feed notification for this offer
            MobApplication.Instance().getDatasource().markDeviceNotificationEntityAsRed(this, LiveFeedType.LIVE_FEED_BOARD_OFFER, this.getEntity().getId());

            //also ping
            MobApplication.Instance().getDataProvider().PingServer(this);

            l_exit = true;
        }
        catch (Exception e)
        {
            Logger.Instance().error("OfferScreen error loading data", e);
        }
        return l_exit;
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="getEntity()">
    @Override
    protected Offer getEntity()
    {
        return m_offer;
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="setupWidgets()">
    @Override
    protected void setupWidgets()
    {
        try
        {
            Offer l_offer = this.getEntity();
            Utils.fixOfferDetail(this, this.getBaseObrivelView(), l_offer);
        }
        catch (Exception e)
        {
            Logger.Instance().error("OfferScreen error!", e);
        }
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="getNavbarButtons">
    @Override
    protected List<Object> getNavbarButtons()
    {
        // The list is built once and then cached; while sharing is off nothing is created and null
        // is returned.
        if(m_lstButtons == null && MobApplication.Instance().getDatasource().getServerVariables().getHassharing())
        {
            m_lstButtons = new ArrayList<Object>();

            NavBarImageButton l_btnShare = new NavBarImageButton(this, UIButtonSize.UIBSize_Small, "icon_share");
            l_btnShare.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    // Checked at click time, because the offer may still be unset when the button
                    // is created.
                    if(OfferScreen.this.getEntity() != null)
                    {
                        ShareEntity l_entity = new ShareEntity();
                        l_entity.setTitle(OfferScreen.this.getEntity().getTitle());
                        l_entity.setLink(OfferScreen.this.getEntity().getSharingLink());
                        l_entity.setImageUrl(OfferScreen.this.getEntity().getImage());
                        l_entity.setMessage(OfferScreen.this.getEntity().getDescription());

                        MobApplication.Instance().getSocialController().share(OfferScreen.this, l_entity);
                    }
                }
            });
            m_lstButtons.add(l_btnShare);
        }

        return m_lstButtons;
    }
    // </editor-fold>
}
