/*
 * DialogFragment that shows a list of DialogItemEntity rows with checkboxes, a title and one
 * neutral button, and that cannot be cancelled. Callers set the title, the button text and the
 * entity list before the dialog is created. onCreateDialog builds the AlertDialog once and caches
 * it. It uses a CustomListDialogAdapter over the same list object, so ticks made in the rows are
 * written into the caller's entities. Pressing the button calls the listener, which onAttach takes
 * from the host activity unless one is already set.
 */
package com.obrivel.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.obrivel.entities.DialogItemEntity;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CustomListDialog extends DialogFragment
{
	/**
	 * Called from the neutral button. It receives the fragment, so the host can read getEntities()
	 * to see which items are selected.
	 */
	public interface CustomListNoticeDialogListener
	{
		public void onCustomListDialogButtonClick(DialogFragment dialog);
	}
	
    /**
     * Private and assigned only in onAttach, by casting the host activity.
     */
    private CustomListNoticeDialogListener m_Listener;
    
    private String m_title = "";
    private String m_bottomBtnTitle = "";
    /**
     * Starts as an empty list, so a dialog with no entities set shows no rows. setEntities stores
     * the caller's reference rather than a copy.
     */
    private List<DialogItemEntity> m_itemList = new ArrayList<DialogItemEntity>(); 
    /**
     * Built once. Later calls to setTitle, setBottomBtnTitle or setEntities do not change a dialog
     * that already exists, because the adapter keeps the list it was given.
     */
    private Dialog m_dialog;
    private ListView m_list;
    
    public String getTitle() {
		return m_title;
	}

	public void setTitle(String m_title) {
		this.m_title = m_title;
	}

	public String getBottomBtnTitle() {
		return m_bottomBtnTitle;
	}

	public void setBottomBtnTitle(String m_bottomBtnTitle) {
		this.m_bottomBtnTitle = m_bottomBtnTitle;
	}

	public List<DialogItemEntity> getEntities() {
		return m_itemList;
	}

	public void setEntities(List<DialogItemEntity> a_itemList) {
		this.m_itemList = a_itemList;
	}

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
        	// A listener that is already present is kept. Otherwise the activity must implement
        	// the interface.
        	if (m_Listener == null)
        	{
        		Logger.Instance().info("ListDialog -> trying to set listener on attached activity...");
                m_Listener = (CustomListNoticeDialogListener) activity;
        	}
        	else
        		Logger.Instance().info("ListDialog -> Listener already set...");
        }
        catch (ClassCastException e)
        {
            // The ClassCastException from the cast is rethrown with the activity's name, so a host
            // without the interface fails at attach time.
            throw new ClassCastException(activity.toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
    	if (m_dialog == null)
    	{
	        // Use the Builder class for convenient dialog construction
	        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	        
	        LayoutInflater inflater = getActivity().getLayoutInflater();
	        View l_view = inflater .inflate(R.layout.simplelistviewlayout, null);
	        
	        builder.setView (l_view);
	        
	        m_list = (ListView) l_view.findViewById(R.id.simpleListView);
	        
	        // 0xFFFAFAFA is fully opaque, with each colour channel at FA: a very light grey.
	        m_list.setBackgroundColor(0xFFFAFAFA);
	        
	    	// The adapter wraps getEntities() itself, so row checkbox changes update the same
	    	// DialogItemEntity objects that the host reads later.
	    	CustomListDialogAdapter l_adapter = new CustomListDialogAdapter (getActivity(), R.layout.customdialoglistrow, getEntities());
	        
	        m_list.setAdapter(l_adapter);
	        
	        builder.setTitle(getTitle());
	        // The dialog is built as not cancelable. The neutral button below closes it
	        // explicitly.
	        builder.setCancelable(false);
	        
	        builder.setNeutralButton(getBottomBtnTitle(), new DialogInterface.OnClickListener()
	        {
	            public void onClick(DialogInterface dialog, int id)
	            {
	                // Send the button event back to the host activity
	                m_Listener.onCustomListDialogButtonClick(CustomListDialog.this);
	                m_dialog.dismiss();
	            }
	        });
	        
	        m_dialog = builder.create();
    	}
        return m_dialog;
    }

}
