package com.obrivel.screens.offers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obrivel.entities.Offer;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Utils;
import com.obrivel.widgets.JBaseWidget;

public class OfferItem extends JBaseWidget
{
    // <editor-fold defaultstate="collapsed" desc="Constructor">
    public OfferItem(Context a_context)
    {
        super(a_context);
    }

    /**
     * One pager page built from a single offer; the context must be an Activity or the cast below
     * throws.
     */
    public OfferItem(Context a_context, Offer a_offer)
    {
        super(a_context);

        LayoutInflater l_inflater = (LayoutInflater) a_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against this view so layout params resolve, but not attached, so it is added
        // exactly once below.
        View l_view = l_inflater.inflate(R.layout.offerdetail, this, false);
	this.addView(l_view);

        Utils.fixOfferDetail((Activity)a_context, l_view, a_offer);
    }
    // </editor-fold>
}
