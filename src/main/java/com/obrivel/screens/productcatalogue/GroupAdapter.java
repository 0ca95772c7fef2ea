package com.obrivel.screens.productcatalogue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.obrivel.MobApplication;
import com.obrivel.controls.JLabel;
import com.obrivel.entities.ProductCatalogueGroupEntity;
import com.obrivel.entities.XmlClass;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

public class GroupAdapter extends BaseCategoryAdapter<XmlClass>
{
    // <editor-fold defaultstate="collapsed" desc="Constructor">
    public GroupAdapter(Context a_context)
    {
        super(a_context, 0, null);
    }

    public GroupAdapter(Context a_context, int a_resource, List<XmlClass> a_items)
    {
        super(a_context, a_resource, a_items);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="setupView()">
    @Override
    protected void setupView(final XmlClass a_item, View a_view, int a_position)
    {
        try
        {
            JLabel l_txtName = (JLabel) a_view.findViewById(R.id.ProductCatalogueGroupTitleText);

            // Rows are typed XmlClass, but every item must be a ProductCatalogueGroupEntity; any
            // other type fails this cast and the row stays unbound, with the error logged.
            final ProductCatalogueGroupEntity l_entity = (ProductCatalogueGroupEntity)a_item;
            l_txtName.setText(l_entity.getName());

            LinearLayout l_lytBase = (LinearLayout)a_view.findViewById(R.id.ProductCatalogueGroupCell);
            Utils.makeClickable(this.getContext(), l_lytBase);
            l_lytBase.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    try
                    {
                        // The screen is looked up when clicked, not when bound; it must then be a
                        // ProductCatalogueScreen, otherwise the cast fails and only a log entry
                        // results.
                        ProductCatalogueScreen l_screen = (ProductCatalogueScreen)MobApplication.Instance().getCurrentScreen();
                        l_screen.handleGroupSelectionForCurrentMode(l_entity);
                    }
                    catch (Exception e)
                    {
                        Logger.Instance().error("GroupAdapter -> Error in going to detail...", e);
                    }
                }
            });
        }
        catch (Exception e)
        {
            Logger.Instance().error("GroupAdapter Error!!", e);
        }
    }
    // </editor-fold>
}
