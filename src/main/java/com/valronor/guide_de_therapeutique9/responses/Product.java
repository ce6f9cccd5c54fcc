/*
 * Holds one product read from a server response: its code, an end date and whether access is
 * unlimited in time. createFromHashMap fills it from one dictionary of the parsed property list.
 * getBodypart maps the product code to a Bodypart id through a static table that is built on first
 * use.
 */
package com.valronor.guide_de_therapeutique9.responses;

import com.valronor.guide_de_therapeutique9.holders.BaseSerializable;
import com.valronor.guide_de_therapeutique9.holders.Bodypart;

import java.util.Date;
import java.util.HashMap;

public class Product extends BaseSerializable {

    private static final String PRODUCT_CODE = "codeProduit";
    private static final String END_DATE = "dateFin";
    private static final String ALL_TIME_ACCESS = "allTimeAccess";
    
    // Map for matching products with Bodypart ids
    private static HashMap<String, Integer> productBodypartId;
    private static final String TETE_CODE = "NetterApp-TC";
    private static final String MEMBERS_CODE = "NetterApp-ME";
    private static final String TRONC_CODE = "NetterApp-TR";
    
    protected String productCode;
    protected Date endDate;
    protected boolean allTimeAccess;
    
    public Product(String productCode, Date endDate, boolean allTimeAccess) {
        this.productCode = productCode;
        this.endDate = endDate;
        this.allTimeAccess = allTimeAccess;
    }
    
    public Product() {
    }
    
    public String getProductCode() {
        return productCode;
    }
    
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
    
    public Date getEndDate() {
        return endDate;
    }
    
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    
    public boolean isAllTimeAccess() {
        return allTimeAccess;
    }
    
    public void setAllTimeAccess(boolean allTimeAccess) {
        this.allTimeAccess = allTimeAccess;
    }
    
    public static Product createFromHashMap(HashMap<String, Object> map) {
        Product product = new Product();
        
        if(map.containsKey(Product.PRODUCT_CODE)) {
            product.setProductCode((String) map.get(Product.PRODUCT_CODE));
        }
        
        // The cast expects dd-plist's toJavaObject to have already converted the plist date into a
        // java.util.Date.
        if(map.containsKey(Product.END_DATE)) {
            product.setEndDate((Date) map.get(Product.END_DATE));
        }
        
        if(map.containsKey(Product.ALL_TIME_ACCESS)) {
            // Absent keys leave the fields at null or false, so a dictionary without allTimeAccess
            // gives a product without unlimited access.
            product.setAllTimeAccess((Boolean) map.get(Product.ALL_TIME_ACCESS));
        }
        
        return product;
    }
    
    /**
     * Builds the table only while it is still null, mapping MEMBERS_CODE to 1, TETE_CODE to 2 and
     * TRONC_CODE to 3; later calls keep the existing map.
     */
    public static void initHashIfNecessary() {
    	if (productBodypartId == null) {
    		productBodypartId = new HashMap<String, Integer>();
    		productBodypartId.put(MEMBERS_CODE, 1);
    		productBodypartId.put(TETE_CODE, 2);
    		productBodypartId.put(TRONC_CODE, 3);
    	}
    }
    
    public Bodypart getBodypart() {
        initHashIfNecessary();
        // The product code must be one of the three mapped codes, because get returns null for any
        // other code and intValue then throws. For example, a code equal to TRONC_CODE yields a
        // Bodypart with id 3 and an empty second argument.
        return new Bodypart(productBodypartId.get(getProductCode()).intValue(), "");
    }

}
