/*
 * Holds one catalogue product: display texts, image links, custom page ids, the raw value strings
 * of its three filter groups, map locations, and the user's favorite flag and notes. The
 * application id, the catalogue id given to the constructor and the item id together form the key
 * under which favorite and notes are saved. They are saved to the UserActionsDatabase attached by
 * setUserActionsBD. Fields are set only through setters, since xSetFields just logs a warning.
 * Several methods pick list and detail icons from the favorite and notes state.
 */
package com.obrivel.entities;

import com.obrivel.MobApplication;
import com.obrivel.kafkas.R;
import com.obrivel.screens.productcatalogue.UserActionsDatabase;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

public class ProductCatalogueItemEntity extends XmlClass {

	private static final long serialVersionUID = 1167887971118129803L;

	private int m_id;
	private String m_name;
	private String m_code;
	private String m_subTitle;
	private String m_description;
	private String m_imageUrl;
	private String m_thumbnailUrl;
	private int m_customPageId;
	private int m_customPageGroupId;
	private String m_firstGroupItemsString;
	private String m_secondGroupItemsString;
	private String m_thirdGroupItemsString;
	private Boolean m_hasDetail = false;
	
	private Boolean m_isFavorite = false;
	private Boolean m_hasHTMLDescription = false;
	private Boolean m_showsTheGroup1Labels = false;
	private Boolean m_showsTheGroup2Labels = false;
	private Boolean m_showsTheGroup3Labels = false;
	
	/**
	 * -1 marks no map point, since shouldShowMapIcon requires a value above 0.
	 */
	private int m_mapPointId = -1;
	/**
	 * Both interior ids default to 0, which shouldShowMapIcon treats as unset.
	 */
	private int m_interiorMapLevelId;
	private int m_interiorMapPointId;
	
	private String m_notes = "";
	
	/**
	 * Null until setUserActionsBD is called. Until then toggleIsFavorite changes nothing and
	 * setNotesAndSaveToDb keeps notes only in memory.
	 */
	private UserActionsDatabase m_actionsDB;
	private int m_catalogId = -1;
	
	/**
	 * The catalogue id is fixed here and has no setter, so it is part of every key getUniqueId
	 * builds for this object.
	 */
	public ProductCatalogueItemEntity( int a_catalogeId ){
		m_catalogId = a_catalogeId;
	}
	
	@Override
	public int getId() {
		return m_id;
	}

	@Override
	public void setId(int a_id) {
		m_id = a_id;
	}
	
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		Logger.Instance().warning( "xSetFields was called on ProductCatalogueItemEntity! -> this should NOT be used!");
	}
	
	public void setInteriorMapLevelId (int a_nteriorMapLevelId)
	{
		m_interiorMapLevelId = a_nteriorMapLevelId;
	}
	
	public int getInteriorMapLevelId ()
	{
		return m_interiorMapLevelId;
	}
	
	public void setInteriorMapPointId (int a_nteriorMapPointlId)
	{
		m_interiorMapPointId = a_nteriorMapPointlId;
	}
	
	public int getInteriorMapPointId ()
	{
		return m_interiorMapPointId;
	}
	
	public String getName() {
		return m_name;
	}

	public void setName(String a_name) {
		m_name = a_name;
	}
	
	public String getCode() {
		return m_code;
	}

	public void setCode(String a_code) {
		m_code = a_code;
	}

	public String getSubTitle() {
		return m_subTitle;
	}

	public void setSubTitle(String a_subTitle) {
		m_subTitle = a_subTitle;
	}

	public String getDescription() {
		return m_description;
	}

	public void setDescription(String a_description) {
		m_description = a_description;
	}

	public String getImageUrl() {
		return m_imageUrl;
	}

	public void setImageUrl(String a_imageUrl) {
		m_imageUrl = a_imageUrl;
	}

	public String getThumbnailUrl() {
		return m_thumbnailUrl;
	}

	public void setThumbnailUrl(String a_thumbnailUrl) {
		m_thumbnailUrl = a_thumbnailUrl;
	}
	
	public int getCustomPageId() {
		return m_customPageId;
	}

	public void setCustomPageId(int a_customPageId) {
		m_customPageId = a_customPageId;
	}
	
	public int getCustomPageGroupId() {
		return m_customPageGroupId;
	}

	public void setCustomPageGroupId(int a_customPageGroupId) {
		m_customPageGroupId = a_customPageGroupId;
	}

	public String getFirstGroupItemsString() {
		return m_firstGroupItemsString;
	}
	
	public void setFirstGroupItemsString( String a_firstGroupItemsString ) {
		m_firstGroupItemsString = a_firstGroupItemsString;
	}
	
	
	public String getSecondGroupItemsString() {
		return m_secondGroupItemsString;
	}
	
	public void setSecondGroupItemsString( String a_secondGroupItemsString ) {
		m_secondGroupItemsString = a_secondGroupItemsString;
	}
	
	
	public String getThirdGroupItemsString() {
		return m_thirdGroupItemsString;
	}
	
	public void setThirdGroupItemsString( String a_thirdGroupItemsString ) {
		m_thirdGroupItemsString = a_thirdGroupItemsString;
	}
	
	public Boolean getHasDetail() {
		return m_hasDetail;
	}
	
	public void setHasDetail( Boolean a_hasDetail ) {
		m_hasDetail = a_hasDetail;
	}
	
	public Boolean getIsFavorite() {
		return m_isFavorite;
	}
	
	public void setIsFavorite(Boolean a_isFavorite) {
		m_isFavorite = a_isFavorite;
	}
	
	public Boolean getShowsTheGroup1Labels() {
		return m_showsTheGroup1Labels;
	}
	
	public void setShowsTheGroup1Labels(Boolean a_showsTheGroup1Labels) {
		m_showsTheGroup1Labels = a_showsTheGroup1Labels;
	}
	
	public Boolean getShowsTheGroup2Labels() {
		return m_showsTheGroup2Labels;
	}
	
	public void setShowsTheGroup2Labels(Boolean a_showsTheGroup2Labels) {
		m_showsTheGroup2Labels = a_showsTheGroup2Labels;
	}
	
	public Boolean getShowsTheGroup3Labels() {
		return m_showsTheGroup3Labels;
	}
	
	public void setShowsTheGroup3Labels( Boolean a_showsTheGroup3Labels ) {
		m_showsTheGroup3Labels = a_showsTheGroup3Labels;
	}
	
	
	/**
	 * Flips the flag first and then writes the new value under getUniqueId, so the stored value
	 * matches memory. Without a database it logs an error and leaves the flag unchanged.
	 */
	public void toggleIsFavorite(){	
		if ( m_actionsDB != null ){
			setIsFavorite( ! getIsFavorite() );
			m_actionsDB.setFavoriteValue( getUniqueId() , getIsFavorite());
		}
		else {
			Logger.Instance().error( "toggleIsFavorite -> product item entity -> db was null", null);
		}
	}
	
	public int getMapPointId() {
		return m_mapPointId;
	}

	public void setMapPointId(int a_mapPointId) {
		m_mapPointId = a_mapPointId;
	}
	
	/**
	 * An outdoor map point is enough; otherwise both interior level and point must be positive.
	 * Example: mapPointId -1, level 2, point 0 gives false, while level 2, point 7 gives true.
	 */
	public boolean shouldShowMapIcon(){
		boolean l_exit = false; 
		if( getMapPointId() > 0 ){
			l_exit = true;
		} 
		else if(  getInteriorMapLevelId() > 0 && getInteriorMapPointId() > 0 )
		{
			l_exit = true;
		}
		return l_exit;
	}
	
	public void setHasHTMLDescription( boolean a_value ) {
		m_hasHTMLDescription = a_value;
	}
	
	public boolean getHasHTMLDescription() {
		return m_hasHTMLDescription;
	}
	
	/**
	 * Unique id is made up of the Application ID / Catalog Id / and Item Id,
	 * and it is used as the item's key in the user actions db
	 */
	public String getUniqueId(){
		// Example: application id A, catalogue 5 and item 12 give A_5_12. Calling setId after
		// favorite or notes were saved sends later saves to a different key.
		String l_appId = MobApplication.Instance().getAppId();
		String l_catalogId=  Utils.safeConvertToString( m_catalogId );
		String l_id = Utils.safeConvertToString( m_id );
		return l_appId + "_" + l_catalogId + "_" + l_id;
	}
	
	public String getNotes() {
		return m_notes;
	}

	/**
	 * True for any non-empty notes text; a single space already counts as notes.
	 */
	public boolean hasNotes() {
		return ! getNotes().equalsIgnoreCase("");
	}
	
	public void setNotes(String a_notes) {
		m_notes = Utils.safeConvertToString( a_notes );
	}
	
	/**
	 * Always updates the notes in memory but writes them only when a database is attached, and
	 * unlike toggleIsFavorite it logs nothing otherwise.
	 */
	public void setNotesAndSaveToDb(String a_notes) {
		setNotes( a_notes );
		if ( m_actionsDB != null ){
			// Saves the value read back through getNotes, that is, after safeConvertToString, not
			// the raw argument.
			m_actionsDB.setNotes( getUniqueId(), getNotes());
		}
	}

	public void setUserActionsBD( UserActionsDatabase a_db ){
		m_actionsDB = a_db;
	}
	
	/**
	 * Notes with favorite give the combined icon, notes alone the comment icon, favorite alone
	 * fav_selected, and neither fav_unselected.
	 */
	public int getFourTypeListImageResource(){
		int l_exit;
		if ( hasNotes() && getIsFavorite() ){
			l_exit = R.drawable.icon_pdlist_all;
		}
		else if ( hasNotes() && ! getIsFavorite() ){
			l_exit = R.drawable.icon_pdlist_comment;
		}
		else if ( ! hasNotes() && getIsFavorite() ){
			l_exit = R.drawable.fav_selected;
		}
		else {
			l_exit = R.drawable.fav_unselected;
		}
		return l_exit;
	}

	/**
	 * Returns an icon name as a string, not a resource id as getFourTypeListImageResource does.
	 */
	public String getDetailsFavIcon(){
		String l_exit; 
		if ( getIsFavorite() ){
			l_exit = "icon_is_fav";
		} else {
			l_exit = "icon_no_fav";
		}
		return l_exit;
	}

	public String getDetailsNotesIcon(){
		String l_exit; 
		if ( hasNotes() ){
			l_exit = "icon_has_notes";
		} else {
			l_exit = "icon_no_notes";
		}
		return l_exit;
	}
	
}
