package com.obrivel.screens.offers;

import com.obrivel.MobApplication;
import com.obrivel.entities.Offer;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;

import java.util.List;

public class OfferListScreen extends VerticalListScreen<Offer>
{
    // <editor-fold defaultstate="collapsed" desc="loadData()">
    @Override
    protected boolean loadData()
    {
        // Only reports whether loading succeeded; the rows themselves are read from the shared
        // content through getEntities.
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
    // <editor-fold defaultstate="collapsed" desc="getAdapter()">
    @Override
    protected BaseCategoryAdapter<Offer> getAdapter()
    {
        // Each call wraps whatever offer list is current at that moment in a new adapter.
        return new OffersAdapter(this, R.layout.offerlistcell, this.getEntities());
    }
    // </editor-fold>
}
