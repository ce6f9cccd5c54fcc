/*
 * Builds a login result from a property-list payload. createFromBytes parses the bytes with
 * dd-plist, converts the root to a map, and copies each known key into the matching field; absent
 * keys leave their fields at default values. Products come from an array of dictionaries, each
 * turned into a Product by Product.createFromHashMap. toString gives a short summary.
 */
package com.valronor.guide_de_therapeutique9.responses;

import android.text.Html;

import com.dd.plist.NSObject;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class LoginResponse extends BaseResponse {

	private static final String RETURN_CODE = "CodeRetour";
	private static final String EMAIL = "login";
	private static final String MESSAGE = "message";
	private static final String PRODUCTS = "products";
	
	protected int returnCode;
	protected String email;
	protected String message;
	protected ArrayList<Product> products;
	
	public LoginResponse(boolean codeOK) {
		super(codeOK);
	}

	public int getReturnCode() {
		return returnCode;
	}
	
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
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
	public static LoginResponse createFromBytes(byte[] bytes) {
		LoginResponse response = null;
		try {
			NSObject nsObject = PropertyListParser.parse(bytes);

			HashMap<String, Object> map = (HashMap<String, Object>) nsObject.toJavaObject();

			// A payload without CodeOk counts as a failure; when the key is present, the cast
			// expects a boolean value.
			boolean success = false;
			if(map.containsKey(BaseResponse.SUCCESS)) {
				success = (Boolean) map.get(BaseResponse.SUCCESS);
			}
			
			response = new LoginResponse(success);
			
			if(map.containsKey(BaseResponse.CHECK)) {
				response.setCheck((String) map.get(BaseResponse.CHECK));
			}
			if(map.containsKey(LoginResponse.RETURN_CODE)) {
				response.setReturnCode((Integer) map.get(LoginResponse.RETURN_CODE));
			}
			if(map.containsKey(LoginResponse.EMAIL)) {
				response.setEmail((String) map.get(LoginResponse.EMAIL));
			}
			if(map.containsKey(LoginResponse.MESSAGE)) {
				// Html.fromHtml turns markup and entities into plain text; for example, "a&amp;b"
				// becomes "a&b".
				response.setMessage(Html.fromHtml((String) map.get(LoginResponse.MESSAGE)).toString());
			}
			
			if(map.containsKey(LoginResponse.PRODUCTS)) {
				Object[] array = (Object[]) map.get(LoginResponse.PRODUCTS);
				// An empty or null array leaves products null rather than an empty list, so
				// callers see null both when products are missing and when there are none.
				if(array != null && array.length > 0) {
					ArrayList<Product> products = new ArrayList<Product>();
					for(Object o: array) {
						products.add(Product.createFromHashMap((HashMap<String, Object>) o));
					}
					response.setProducts(products);
				}
				
			}
			
		} catch (IOException | PropertyListFormatException | ParserConfigurationException | ParseException | SAXException e) {
			// Only these parse exceptions are caught; each yields a failed response with no other
			// field set, so the caller still receives an object.
			e.printStackTrace();
			response = new LoginResponse(false);
		}
	
		return response;
	}
	
	@Override
	public String toString() {
		// Example: codeOK true, an email and two products give "LoginResponse(codeOK=true;
		// email=…; products=2)"; null products print as "; products:0".
		String representation = "LoginResponse(codeOK=" + this.codeOK;
		representation += this.getEmail() != null ? "; email=" + this.getEmail() : "";
		representation += this.getProducts() != null ? "; products=" + this.getProducts().size() : "; products:0";
		representation += ")";
		return representation;
	}

}
