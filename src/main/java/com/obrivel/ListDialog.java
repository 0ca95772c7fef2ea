package com.obrivel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.obrivel.utils.Logger;

/**
 * Multi-choice dialog. Set the title, button text, items and selection flags before showing it.
 */
public class ListDialog  extends DialogFragment{

	private String m_Title;
	private String m_OkButtonTitle;
	private CharSequence[] m_Items;
	private boolean[] m_SelectedItems;
	
	
	public String getTitle() {
		return m_Title;
	}
	
	public void setTitle(String aTitle) {
		this.m_Title = aTitle;
	}
	
	public String getOkButtonTitle() {
		return m_OkButtonTitle;
	}
	
	public void setOkButtonTitle(String aOkButtonTitle) {
		this.m_OkButtonTitle = aOkButtonTitle;
	}
	
	public CharSequence[] getItems() {
		return m_Items;
	}
	
	public void setItems(CharSequence[] a_Items) {
		this.m_Items = a_Items;
	}
	
	public boolean[] getSelectedIndexes()
	{
		return m_SelectedItems;
	}
	
	public void setSelectedIndexes(boolean[] a_list)
	{
		// The array is kept, not copied. Each click writes into it, so the caller's array holds
		// the current choices. It needs one entry per item.
		this.m_SelectedItems = a_list;
	}
	
	
	
	/* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface NoticeDialogListener {
        public void onDialogPositiveClick(DialogFragment dialog);
        public void onDialogNegativeClick(DialogFragment dialog);
    }
    
    
    
    
    // Use this instance of the interface to deliver action events
    private NoticeDialogListener m_Listener;
    
    
    public void setListener(NoticeDialogListener a_listener)
    {
    	this.m_Listener = a_listener;
    }
    
    
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
        	
        	if (this.m_Listener == null) {
	        	Logger.Instance().info("ListDialog -> trying to set listener on attached activity...");
        		// A listener given through setListener takes precedence. Only without one is the
        		// host activity cast, and a host that doesn't implement the interface fails here.
        		m_Listener = (NoticeDialogListener) activity;
        	}
        	else {
	        	Logger.Instance().info("ListDialog -> Listener already set...");
        	}
        	
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }
    
    
    
    
	@Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // A dialog rebuilt after rotation gets its fields back from here
        outState.putString("title", m_Title);
        outState.putString("okButtonTitle", m_OkButtonTitle);
        outState.putCharSequenceArray("items", m_Items);
        outState.putBooleanArray("selectedItems", m_SelectedItems);
    }

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            m_Title = savedInstanceState.getString("title");
            m_OkButtonTitle = savedInstanceState.getString("okButtonTitle");
            m_Items = savedInstanceState.getCharSequenceArray("items");
            m_SelectedItems = savedInstanceState.getBooleanArray("selectedItems");
        }
        // Use the Builder class for convenient dialog construction
    	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        
        builder.setTitle(getTitle())
               .setPositiveButton(getOkButtonTitle(), new DialogInterface.OnClickListener() 
            		   {
                           public void onClick(DialogInterface dialog, int id)
                           {
                        	   // Only a positive button is added, so onDialogNegativeClick is
                        	   // never called from this dialog.
                        	   m_Listener.onDialogPositiveClick(ListDialog.this);
                           }
                       }
        		)
 			.setMultiChoiceItems(getItems(), m_SelectedItems, new DialogInterface.OnMultiChoiceClickListener() 
 				{

					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) 
					{
						// which is the clicked item's index. m_SelectedItems must be non-null and
						// at least as long as the items, or this throws.
						m_SelectedItems[which] = isChecked;
						
					}
				}
		);
        
        return builder.create();
    }
}
