/*
 * Builds a purchase-validation result from a property-list payload in the same way as
 * LoginResponse, but reads the message from ErrMsg and the products from the InAppPurchase array.
 * The Gson SerializedName annotations give the message and products fields those same key names
 * whenever Gson maps this class.
 */
package com.valronor.guide_de_therapeutique9.responses;

import android.text.Html;

import com.dd.plist.NSObject;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ValidationResponse extends BaseResponse {

	private static final String PRODUCTS = "InAppPurchase";
	private static final String MESSAGE = "ErrMsg";
	
	@SerializedName(MESSAGE)
	protected String message;
	@SerializedName(PRODUCTS)
	protected ArrayList<Product> products;
	
	public ValidationResponse(boolean codeOK) {
		super(codeOK);
	}

	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public ArrayList<Product> getProducts() {
		return products;
	}
	
	public void setProducts(ArrayList<Product> products) {
		this.products = products;
	}
	
	@SuppressWarnings("unchecked")
	public static ValidationResponse createFromBytes(byte[] bytes) {
		ValidationResponse response = null;
		try {
			NSObject nsObject = PropertyListParser.parse(bytes);

			HashMap<String, Object> map = (HashMap<String, Object>) nsObject.toJavaObject();

			// A missing CodeOk means failure; check, message and products stay null when their
			// keys are absent.
			boolean success = false;
			if(map.containsKey(BaseResponse.SUCCESS)) {
				success = (Boolean) map.get(BaseResponse.SUCCESS);
			}
			
			response = new ValidationResponse(success);
			
			if(map.containsKey(BaseResponse.CHECK)) {
				response.setCheck((String) map.get(BaseResponse.CHECK));
			}
			if(map.containsKey(ValidationResponse.MESSAGE)) {
				response.setMessage(Html.fromHtml((String) map.get(ValidationResponse.MESSAGE)).toString());
			}
			
			if(map.containsKey(ValidationResponse.PRODUCTS)) {
				Object[] array = (Object[]) map.get(ValidationResponse.PRODUCTS);
				// Each array entry must be a dictionary; an empty array leaves products null
				// rather than an empty list.
				if(array != null && array.length > 0) {
					ArrayList<Product> products = new ArrayList<Product>();
					for(Object o: array) {
						products.add(Product.createFromHashMap((HashMap<String, Object>) o));
					}
					response.setProducts(products);
				}
				
			}
			
		} catch (IOException | PropertyListFormatException | ParserConfigurationException | ParseException | SAXException e) {
			// Only these parse errors are caught; they produce a failed response with no other
			// field set, so the method still returns an object.
			e.printStackTrace();
			response = new ValidationResponse(false);
		}
	
		return response;
	}

}
