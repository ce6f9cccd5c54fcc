package com.valronor.coverflow;

import android.content.Context;

import com.valronor.bundledownloader.BundleDownloader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Читатель plist
 */
public class PlistManager {
	/**
	 * Читает ZIP-архив, извлекая Plist из него
	 * @param chemin имя ZIP-архива
	 * @param plistName имя plist в архиве
	 * @return Список со всем содержимым, ключ - имя тега из-plist, значение - сам тег	 
	 */
	public static ArrayList<HashMap<String,String>> readPlist(Context context, String chemin, String plistName){
		// A null stream or an IOException gives null. Otherwise the result is a list, possibly
		// empty.
		InputStream is=null;
		//Переменная для содержимого всего plist
		ByteArrayOutputStream plist=new ByteArrayOutputStream();
		//Чтение архива
		try {
			//Находим plist и получаем к ней доступ
			if((is=BundleDownloader.readZipFile(context, chemin, plistName))==null)
				return null;
			//Создаём буфег
		    byte[] buffer = new byte[1024];
		    int read;
		    //Пока есть данные
		    while ((read = is.read(buffer)) != -1) {
		    	// The bytes are kept and decoded once, so a UTF-8 character split across two reads stays whole.
		    	plist.write(buffer, 0, read);
		        buffer = new byte[1024];
		    }
		}  catch (IOException e){
			//Обработка ошибки
			e.printStackTrace();
			return null;
		} finally {
			if(is!=null){
				try {
					is.close();
				} catch (IOException e){
					e.printStackTrace();
				}
			}
		}
				
		//Переменная для результата
		ArrayList<HashMap<String,String>> contenu=new ArrayList<HashMap<String,String>>();
		//Делим документ на массив строк
		for(String t:new String(plist.toByteArray(), Charset.forName("UTF-8")).split("</dict>")){
			//Создаём таблицу
			HashMap<String,String> tmp=new HashMap<String,String>();
			// Each </dict> chunk becomes one map. ok drops chunks that have no key with a string
			// value.
			boolean ok=false;
			//Смотрим ключи таблицы
			for(String u:t.split("<key>")){
				//Если после них идёт данные
				if(u.contains("</string>")){
					ok=true;
					try{
						// The key is the text before </key>, and the value lies between the first
						// <string> and </string>. A malformed entry throws, is logged and skipped,
						// and the other keys stay.
						tmp.put(u.split("</key>")[0], u.split("</string>")[0].split("<string>")[1]);
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			}
			//Если данные были найдены, добавляем в результирующий список
			if(ok)
				contenu.add(tmp);
		}
		return contenu;
	}
	
}
