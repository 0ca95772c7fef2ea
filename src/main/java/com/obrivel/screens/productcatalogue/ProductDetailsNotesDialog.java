/*
 * Shows a dialog for editing the notes of one catalogue item. setData supplies the item before the
 * dialog is created, and onCreateDialog fills in its existing notes. onDismiss saves the trimmed
 * text through the item and tells the host activity, via OnCompleteListener, whether the item now
 * has notes.
 */
package com.obrivel.screens.productcatalogue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obrivel.MobApplication;
import com.obrivel.controls.JButton;
import com.obrivel.entities.ProductCatalogueItemEntity;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

public class ProductDetailsNotesDialog extends DialogFragment implements View.OnClickListener {

	private Dialog						m_dialog;
	private RelativeLayout				m_dialogParent;
	private JButton						m_button;
	private EditText					m_ediText;
	
	private ProductCatalogueItemEntity m_entity;
	
	/**
	 * The host activity, cast in onCreateDialog and used only in onDismiss.
	 */
	OnCompleteListener					m_listener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		m_dialog = new Dialog(getActivity());
		m_dialog.setTitle(getResources().getString(R.string.str_notesDialogTitle));
		m_dialog.setContentView(R.layout.productcommentdialog);
		
		m_dialogParent = (RelativeLayout) m_dialog.findViewById(R.id.details_dialog_parent);
		
		Drawable l_back = MobApplication.Instance().getAppTheme().getImage("main_body_background", getActivity());
		
		m_dialogParent.setBackgroundDrawable(l_back);
		
		m_button = (JButton) m_dialog.findViewById(R.id.details_dialog_button);
		m_button.forceFixMe(UIButtonSize.UIBSize_X_Large, getResources().getString(R.string.str_ok));
		m_button.setOnClickListener(this);
		
		m_ediText = (EditText)m_dialog.findViewById(R.id.details_dialog_edittext);
		
		if(m_entity != null && m_entity.hasNotes())
		{
			m_ediText.setText(m_entity.getNotes());
		}

		try
		{
			// The host activity must implement OnCompleteListener; otherwise creating the dialog
			// fails with a ClassCastException.
			m_listener = (OnCompleteListener) getActivity();
		}
		catch(ClassCastException e)
		{
			throw new ClassCastException("Calling activity must implement DialogClickListener interface");
		}
		
		return m_dialog;
	}
	
	/**
	 * A null argument is ignored and keeps any item set earlier.
	 */
	public void setData(ProductCatalogueItemEntity a_clickedEntity)
	{
		if(a_clickedEntity != null)
		{
			m_entity = a_clickedEntity;
		}
	}
	
	public interface OnCompleteListener
	{
		public void onComplete(boolean a_hasNotes);
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		Logger.Instance().info("ProductDetailsCommentDialog onDismiss called");
		
		// Saving happens on every dismissal, not only through the OK button. With no item set,
		// nothing is saved and the listener is not called.
		if(m_ediText != null && m_entity != null)
		{
			String l_notes = Utils.safeConvertToString(m_ediText.getText()).trim();
			
			m_entity.setNotesAndSaveToDb(l_notes);
			
			m_listener.onComplete(m_entity.hasNotes());
		}
		
		super.onDismiss(dialog);
	}

	@Override
	public void onClick(View v) {
		// Dismissing triggers onDismiss, which does the save.
		m_dialog.dismiss();
	}
}
