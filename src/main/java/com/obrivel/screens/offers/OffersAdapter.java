package com.obrivel.screens.offers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.controls.JLabel;
import com.obrivel.entities.Offer;
import com.obrivel.enums.LiveFeedType;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.Date;
import java.util.List;

public class OffersAdapter extends BaseCategoryAdapter<Offer>
{
    // <editor-fold defaultstate="collapsed" desc="Constructor">
    public OffersAdapter(Context a_context)
    {
        super(a_context, 0, null);
    }

    public OffersAdapter(Context a_context, int a_resource, List<Offer> a_items)
    {
        super(a_context, a_resource, a_items);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="setupView()">
    @Override
    protected void setupView(Offer a_item, View a_view, int a_position)
    {
        // Any failure while binding is logged and leaves the row partly filled instead of breaking
        // the whole list.
        try
        {
            // Shows "from" alone, or "from - to" when both dates are set and differ; an end date
            // without a start shows nothing, and empty text hides the label.
            JLabel l_txtLastpublishdate = (JLabel) a_view.findViewById(R.id.OfferTextDate);

            String l_dateText = "";
            Date l_dateFrom = a_item.getActivefrom();
            Date l_dateTo = a_item.getActiveto();
            if(l_dateFrom != null)
                l_dateText = Utils.dateToString(a_view.getContext(), l_dateFrom);
            if(l_dateTo != null && l_dateFrom != null && !l_dateFrom.equals(l_dateTo))
                l_dateText += " - " + Utils.dateToString(a_view.getContext(), a_item.getActiveto());
            if(!l_dateText.equals(""))
                l_txtLastpublishdate.setText(l_dateText);
            else l_txtLastpublishdate.setVisibility(View.GONE);

            TextView l_txtTitle = (TextView)a_view.findViewById(R.id.OfferTextTitle);
            l_txtTitle.setText(a_item.getTitle());

            TextView l_txtDescription = (TextView)a_view.findViewById(R.id.OfferTextDescription);
            l_txtDescription.setText(a_item.getDescription());

            // Copied into a final local so the click listener captures only the id.
            final int l_itemId = a_item.getId();
            LinearLayout l_lytBase = (LinearLayout) a_view.findViewById(R.id.OfferLayoutCell);
            Utils.makeClickable(this.getContext(), l_lytBase);

            l_lytBase.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    try
                    {
                        // "APP_Offer_id" is the key OfferScreen reads back; both sides must stay
                        // in step.
                        MobApplication.Instance().openPage((Activity)getContext(), OfferScreen.class, Utils.makeParams("APP_Offer_id", l_itemId));
                    }
                    catch (Exception e)
                    {
                        Logger.Instance().error("OffersAdapter -> Error in going to detail...", e);
                    }
                }
            });
        }
        catch (Exception e)
        {
            Logger.Instance().error("OffersAdapter -> Error in setupView()", e);
        }
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="getEntityIsUnRead()">
    @Override
    protected Boolean getEntityIsUnRead(Offer a_entity)
    {
        //devo chiamare il datasource per sapere se sono da leggere o no
        int l_itemId = a_entity.getId();
        LiveFeedType l_type = LiveFeedType.LIVE_FEED_BOARD_OFFER;
        // Uses the same feed type that OfferScreen marks as read when opened, so viewing the
        // detail affects this unread state.
        Boolean l_exit = MobApplication.Instance().getDatasource().deviceNotificationEntityIsUnread(m_context, l_type, l_itemId);
        return l_exit;
    }
    // </editor-fold>
}
