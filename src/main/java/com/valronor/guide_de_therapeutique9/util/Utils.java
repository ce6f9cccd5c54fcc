package com.valronor.guide_de_therapeutique9.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Utils {

    public static String getVersionName(Context activity) {
        String versionName = "1.0";
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("Debug", "PackageManager.NameNotFoundException: " + e.getMessage());
        }
        return versionName;
    }

    /**
     * Permet de Vérifier si il y a une connection à Internet.
     *
     * @param activity activité utilisée pour vérifier la connexion.
     * @return True s'il y a une connexion d'internet, false sinon.
     */
    public static boolean isConnected(Context activity) {
        boolean hasConnectivity = false;
        try {
            final ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected())
                hasConnectivity = true;
        } catch (Exception e) {
            hasConnectivity = false;
        }
        return hasConnectivity;
    }
    /**
     * Retourne le md5 du mot de passe entré.
     *
     * @param mdp Mot de passe dont veut savoir le md5.
     * @return le md5 du mdp.
     */
    public static String md5(final String mdp) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(mdp.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte messageDigest1 : messageDigest) {
                String h = Integer.toHexString(0xFF & messageDigest1);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return ""; //a la place d'un return null
    }

    /**
     * Retourne l'id de la tablette (android_id).
     *
     * @param context Contexte de l'application.
     * @return L'id sous forme de chaine de caractère.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static ArrayList<ItemListe> transformTreeMapListToItemListAccesGratuit(TreeMap<String, List<String>> treeListe, String champ) {
        List<String> listChamp = treeListe.get(champ);
        List<String> listAccesGrauit = treeListe.get("Acces_gratuit");
        List<String> listAunDoublon = treeListe.get("aUnDoublon");
        List<String> listNomSpecialite = treeListe.get("nomSpecialite");
        ArrayList<ItemListe> listRetour = new ArrayList<ItemListe>();


        for(int i = 0; i < listChamp.size(); i++) {
            String nomSpecialite="";
            String aUnDoublon="";
            int itemAccesGratuit=0;
            try {
                itemAccesGratuit = Integer.parseInt(listAccesGrauit.get(i));
                nomSpecialite = listNomSpecialite.get(i);
                aUnDoublon = listAunDoublon.get(i);
            } catch(Exception e){
                //je ne fais rien
            }


            ItemListe itemListe = new ItemListe(listChamp.get(i), itemAccesGratuit);
            itemListe.setaUnDoublon(aUnDoublon);
            itemListe.setNomSpecialite(nomSpecialite);
            listRetour.add(itemListe);
        }
        return listRetour;
    }

}
