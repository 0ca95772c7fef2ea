package com.obrivel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.obrivel.utils.Logger;

/**
 * Single-choice dialog. The chosen index is read back with getSelectedIndex after the positive
 * click.
 */
public class RadioListDialog extends DialogFragment {

	private String m_Title;
	private String m_OkButtonTitle;
	private CharSequence[] m_Items;
	/**
	 * This defaults to 0, so the first item is preselected unless setSelectedIndex is called. A
	 * value of -1 shows no selection.
	 */
	private int m_SelectedItem;
	
	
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
	
	public int getSelectedIndex()
	{
		return m_SelectedItem;
	}
	
	public void setSelectedIndex(int a_item)
	{
		this.m_SelectedItem = a_item;
	}
	
	
	
	/* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface RadioNoticeDialogListener {
        public void onDialogPositiveClick(DialogFragment dialog);
        public void onDialogNegativeClick(DialogFragment dialog);
    }
    
    
    
    
    // Use this instance of the interface to deliver action events
    private RadioNoticeDialogListener m_Listener;
    
    
    public void setListener(RadioNoticeDialogListener a_listener)
    {
    	this.m_Listener = a_listener;
    }
    
    
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the RadioNoticeDialogListener so we can send events to the host
        	
        	if (this.m_Listener == null) {
	        	Logger.Instance().info("ListDialog -> trying to set listener on attached activity...");
        		// setListener wins. Otherwise the host activity must implement
        		// RadioNoticeDialogListener, or attach fails with a ClassCastException.
        		m_Listener = (RadioNoticeDialogListener) activity;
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
        outState.putInt("selectedItem", m_SelectedItem);
    }

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            m_Title = savedInstanceState.getString("title");
            m_OkButtonTitle = savedInstanceState.getString("okButtonTitle");
            m_Items = savedInstanceState.getCharSequenceArray("items");
            m_SelectedItem = savedInstanceState.getInt("selectedItem");
        }
        // Use the Builder class for convenient dialog construction
    	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        
        builder.setTitle(getTitle())
               .setPositiveButton(getOkButtonTitle(), new DialogInterface.OnClickListener() 
            		   {
                           public void onClick(DialogInterface dialog, int id)
                           {
                        	   // No negative button is set, so only onDialogPositiveClick is ever
                        	   // called here.
                        	   m_Listener.onDialogPositiveClick(RadioListDialog.this);
                           }
                       }
        		)
 			.setSingleChoiceItems(getItems(), m_SelectedItem, new DialogInterface.OnClickListener() 
 			{
				
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// Selecting an item only records its index. The dialog stays open until the
					// positive button is pressed.
					m_SelectedItem = id;
				}
			});
        
        return builder.create();
    }
}
