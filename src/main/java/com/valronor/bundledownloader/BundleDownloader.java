package com.valronor.bundledownloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Base64;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Client de téléchargement de bundles. Il utilise, côté serveur, le Web
 * Service ODCheckVersionFichier.php, pour vérifier si une nouvelle version du
 * bundle est disponible.
 */
@SuppressLint("NewApi")
public class BundleDownloader
{
    public static String ELSEVIER_URL = "http://bundles.example/";
    public static String DEFAULT_FICHIER = "coverflow.bundle.android.zip";

    private static OnFinishWorkListener ofwl = null;

    private static boolean newVersion = false;

    private static boolean finished = true;
    private static boolean showToast;

    private static Context context;
    private static String url;
    private static String filename;
    private static Map<String, String> headers;

    private static Handler dlHandler = new Handler();
    private static Runnable dlRunnable = new Runnable()
    {
        public void run()
        {
            // On lance le thread de téléchargement
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        newVersion = false;

                        ConnectivityManager conMgr = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

                        // Si pas de réseau disponible
                        if (conMgr.getActiveNetworkInfo() == null
                            && !verifZip(context, filename))
                        {
                            // On informe l'utilisateur qu'il doit avoir une
                            // connexion internet pour lancer le téléchargement
                            ((Activity) context).runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (showToast)
                                    {
                                        Toast
                                            .makeText(
                                                context,
                                                "Une connexion internet est requise pour télécharger les données",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            if (ofwl != null)
                            {
                                ofwl.onFailWork();
                            }
                            finished = true;
                        }
                        // Sinon
                        else
                        {
                            if (conMgr.getActiveNetworkInfo() != null
                                && (!isCurrentVersion(context, filename) || !verifZip(
                                    context, filename)))
                            {
                                if (headers != null)
                                {
                                    // On télécharge le nouveau bundle
                                    dlFile(context, url, filename, headers);
                                }
                                else
                                {
                                    // On télécharge le nouveau bundle
                                    dlFile(context, url, filename);
                                }

                                newVersion = true;
                            }

                            finished = true;

                            if (ofwl != null)
                            {
                                ofwl.onFinishWork(newVersion);
                            }
                        }
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        if (ofwl != null)
                        {
                            ofwl.onFailWork();
                        }
                    }
                }
            }).start();
        }
    };

    /**
     * Retourne la valeur du grain avant.
     * 
     * @return La valeur du grain avant.
     */
    private static String getGrainAvant()
    {
        return "7A54";
    }

    /**
     * Retourne la valeur du grain après.
     * 
     * @return La valeur du grain après.
     */
    private static String getGrainApres()
    {
        // Permet d'avoir la chaine affichant la bonne valeur du grain même lors
        // d'appels sur des périodes limitrophes (il suffit de changer la valeur
        // de latenceAutorise)
        int latenceAutorise = 600;
        return Math
            .round((new Date().getTime() / 1000f) / latenceAutorise)
            * latenceAutorise + "";
    }

    /**
     * Télécharge un fichier depuis l'URL indiquée.
     * 
     * @param context
     *            Le contexte de l'activité exécutant le téléchargement.
     * @param url
     *            L'URL dont il faut télécharger le bundle.
     * @param nomFichier
     *            Le nom du fichier à télécharger.
     * @throws IOException
     *             Si le fichier n'existe pas sur le serveur.
     */
    private static void dlFile(Context context, String url, String nomFichier)
        throws IOException
    {
        // On crée un fichier initialement vide à l'emplacement du stockage
        // interne de l'application
        File f = new File(context.getFilesDir() + File.separator + nomFichier);
        f.createNewFile();
        // On se connecte à l'URL où se trouve notre bundle, et on y crée une
        // connexion
        URL u = new URL(url + nomFichier);
        // On lit les données transmises par cette connexion
        BufferedInputStream br = new BufferedInputStream(u.openStream());
        // On crée un sortie d'écriture du fichier qu'on lit
        BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(
            f));
        // On charge les données de la connexion par blocs de 1024 octets
        byte[] buffer = new byte[1024];
        int len;
        // Tant qu'on peut lire des données
        while ((len = br.read(buffer)) != -1)
        {
            // On les écrit dans le fichier zip tout juste crée
            fos.write(buffer, 0, len);
        }
        // On ferme le lecteur et l'écrivain
        br.close();
        fos.close();
    }

    /**
     * Télécharge le fichier à partir du serveur, en envoyant les en-têtes
     * donnés avec la requête.
     * 
     * @param context
     *            Le contexte de l'activité exécutant le téléchargement.
     * @param url
     *            L'URL dont il faut télécharger le bundle.
     * @param nomFichier
     *            Le nom du fichier à télécharger.
     * @param headers
     *            L'ensemble des en-têtes correspondant à la requête envoyée au
     *            serveur par le protocole HTTP. Ces-à-dire les couples
     *            clés-valeurs envoyées avec la requête HTTP.
     * @throws IOException
     *             Si le fichier n'existe pas sur le serveur.
     */
    private static void dlFile(Context context, String url, String nomFichier,
        Map<String, String> headers) throws IOException
    {
        // On copie dans des tableaux normaux les disctionnaires de headers
        String keys[] = new String[headers.size()];
        headers.keySet().toArray(keys);
        String values[] = new String[headers.size()];
        headers.values().toArray(values);
        // On crée un fichier initialement vide à l'emplacement du stockage
        // interne de l'application
        File f = new File(context.getFilesDir() + File.separator + nomFichier);
        f.createNewFile();
        // On se connecte à l'URL où se trouve notre bundle, et on y crée une
        // connexion
        URL u = new URL(url + nomFichier);
        HttpURLConnection uc = (HttpURLConnection) u.openConnection();
        for (int i = 0; i < headers.size(); i++)
        {
            uc.addRequestProperty(keys[i], values[i]);
        }

        // On lit les données transmises par cette connexion
        BufferedInputStream br = new BufferedInputStream(uc.getInputStream());
        // On crée un sortie d'écriture du fichier qu'on lit
        BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(
            f));
        // On charge les données de la connexion par blocs de 1024 octets
        byte[] buffer = new byte[1024];
        int len;
        // Tant qu'on peut lire des données
        while ((len = br.read(buffer)) != -1)
        {
            // On les écrit dans le fichier zip tout juste crée
            fos.write(buffer, 0, len);
        }
        // On ferme le lecteur et l'écrivain
        br.close();
        fos.close();
    }

    /**
     * Vérifie l'intégrité du fichier Zip spécifié.
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param nomFichier
     *            Le nom du fichier à vérifier.
     * @return Un booléen indiquant simplement si le bundle dont a été
     *         téléchargé et bien intègre.
     */
    private static boolean verifZip(Context context, String nomFichier)
    {
        boolean result = false;
        try
        {
            // On ouvre en lecture le fichier Zip téléchargé
            File fIn = new File(context.getFilesDir() + File.separator
                + nomFichier);
            ZipFile zf = new ZipFile(fIn);
            // On lit la liste des entrées du fichier Zip
            Enumeration<? extends ZipEntry> e = zf.entries();
            // Tant qu'il reste des entrées à lire
            while (e.hasMoreElements())
            {
                // On crée un stream de lecture de l'entrée courante
                ZipEntry ze = e.nextElement();
                InputStream br = zf.getInputStream(ze);
                // On crée le fichier de sortie s'il s'agit d'un fichier (comme
                // un html par exemple)
                File f = new File(context.getFilesDir() + File.separator
                    + ze.getName().split("/")[ze.getName().split("/").length - 1]);
                if (!ze.isDirectory())
                {
                    f.createNewFile();

                    FileOutputStream fos = new FileOutputStream(f);

                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = br.read(buffer)) != -1)
                    {
                        // On les écrit dans le fichier tout juste crée
                        fos.write(buffer, 0, len);
                    }
                    // On ferme l'écrivain
                    fos.flush();
                    fos.close();
                }
                br.close();
            }
            result = true;
        }
        catch (Exception e)
        {
            // Une exception signifie que l'archive n'est pas intègre
            result = false;
        }
        return result;
    }

    /**
     * Lit le fichier de l'archive Zip passé en paramètre.
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param nomFichierZip
     *            Le chemin du fichier à lire dans l'archive.
     * @param nomFichier
     *            Le nom du fichier à lire dans l'archive.
     * 
     * @return L'input stream correspondant au fichier désired.
     * @throws IOException
     *             S'il y a une erreur au moment de lire l'archive Zip.
     */
    public static InputStream readZipFile(Context context, String nomFichierZip,
        String nomFichier) throws IOException
    {
        // On ouvre en lecture l'archive Zip
        File fIn = new File(nomFichierZip.contains("/") ? nomFichierZip
            : context.getFilesDir() + File.separator + nomFichierZip);
        // Si l'archive existe
        if (fIn.exists())
        {
            ZipFile zf = new ZipFile(fIn);

            // Si le fichier que l'on cherche se trouve à la racine du Zip
            // On essaie de récupérer l'entrée du fichier à partir de l'archive
            InputStream inputStream = zf.getInputStream(new ZipEntry(nomFichier));
            // Si on l'a effectivement récupéré
            if (inputStream != null)
                return inputStream;

            // Sinon on va chercher en fouillant dans les répertoires
            // On parcourt l'arborescence
            Enumeration<? extends ZipEntry> e = zf.entries();
            while (e.hasMoreElements())
            {
                // Si on tombe sur une entrée qui contient notre fichier, et que
                // cette entrée n'est pas un dossier
                ZipEntry ze = e.nextElement();
                if (ze.getName().split("/")[ze.getName().split("/").length - 1].equals(nomFichier)
                    && !ze.isDirectory())
                {
                    // On renvoie donc l'input stream correspondant
                    return zf.getInputStream(ze);
                }
            }
        }
        // Si on arrive là on est pas tombé sur l'entrée, donc null
        return null;
    }

    /**
     * Lit le fichier de l'archive Zip passé en paramètre.
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param fichierZip
     *            L'input stream correspond à l'archive Zip dans laquelle
     *            lire.
     * @param nomFichier
     *            Le nom du fichier à lire dans l'archive.
     * 
     * @return L'input stream correspondant au fichier désired.
     * @throws IOException
     *             S'il y a une erreur au moment de lire l'archive Zip.
     */
    public static InputStream readZipFile(Context context,
        InputStream fichierZip, String nomFichier) throws IOException
    {
        ZipInputStream zf = new ZipInputStream(fichierZip);

        // On parcourt l'arborescence
        ZipEntry ze;
        while ((ze = zf.getNextEntry()) != null)
        {
            // Si on tombe sur une entrée qui contient notre fichier, et que
            // cette entrée n'est pas un dossier
            if (ze.getName().split("/")[ze.getName().split("/").length - 1].equals(nomFichier)
                && !ze.isDirectory())
            {
                // On renvoie donc l'input stream correspondant
                return zf;
            }
        }
        // Si on arrive là on est pas tombé sur l'entrée, donc on renvoie null
        return null;
    }

    /**
     * Retourne un booleen indiquant si le bundle en local est à jour ou
     * pas.<br />
     * Cette méthode est un Web Service <b>GET</b> et elle envoie :
     * <ul>
     * <li>Le lien externe vers le fichier sour le paramètre cheminExterne
     * encodé en Base 64.</li>
     * <li>La date de la dernière modification du fichier sous le paramètre
     * lastModif.</li>
     * <li>L'UDID sous le paramètre udid.</li>
     * <li>Le grain [grainb] (MD5 du grain avant, de l'UDID et du grain
     * après)</li>
     * </ul>
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param nomFichier
     *            Le nom du fichier à vérifier.
     * @return true si la réponse du serveur ne contient pas "ok", false sinon.
     * @throws IOException
     * @throws ClientProtocolException
     */
    private static boolean isCurrentVersion(Context context, String nomFichier)
        throws ClientProtocolException, IOException
    {
        return isCurrentVersion(context, ELSEVIER_URL, nomFichier);
    }

    /**
     * Retourne un booleen indiquant si le bundle en local est à jour ou
     * pas.<br />
     * Cette méthode est un Web Service <b>GET</b> et elle envoie :
     * <ul>
     * <li>Le lien externe vers le fichier sour le paramètre cheminExterne
     * encodé en Base 64.</li>
     * <li>La date de la dernière modification du fichier sous le paramètre
     * lastModif.</li>
     * <li>L'UDID sous le paramètre udid.</li>
     * <li>Le grain [grainb] (MD5 du grain avant, de l'UDID et du grain
     * après)</li>
     * </ul>
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param url
     *            L'URL du serveur à interroger.
     * @param nomFichier
     *            Le nom du fichier à vérifier.
     * @return true si la réponse du serveur ne contient pas "ok", false sinon.
     * @throws IOException
     * @throws ClientProtocolException
     */
    @SuppressWarnings("deprecation")
    private static boolean isCurrentVersion(Context context, String url,
        String nomFichier) throws ClientProtocolException, IOException
    {
        // On initialise la valeur du grain
        StringBuffer grainb = new StringBuffer();
        try
        {
            // Obtention de l'instance de l'algorithme MD5
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Obtention du tableau de bits correspondant au résumé de chaîne
            // passé en paramètre (avec la valeur du grain avant et grain après)
            byte[] grainbBytes = md5
                .digest((getGrainAvant() + "udid" + getGrainApres()).getBytes());
            grainb = new StringBuffer();
            for (int i = 0; i < grainbBytes.length; i++)
            {
                // Convertion du tableau de bits en chaîne hexadécimale pour
                // avoir le résumé de notre grain en md5
                grainb.append((Integer.toHexString(0xFF & grainbBytes[i]).length() < 2 ? "0"
                    : "")
                    + Integer.toHexString(0xFF & grainbBytes[i]));
            }
        }
        catch (NoSuchAlgorithmException nsae)
        {
            nsae.printStackTrace();
        }

        // On calcule la valeur de la date de dernière modification du bundle en
        // local
        long lastModif = new File(context.getFilesDir() + File.separator
            + nomFichier).lastModified() / 1000;

        // On interroge le Web Service
        HttpGet hg = new HttpGet(url + "ODCheckVersionFichier.php?" + "udid="
            + "udid" + "&" + "grainb="
            + grainb.toString().toUpperCase(Locale.FRANCE) + "&"
            + "cheminExterne=" + Base64.encodeToString(nomFichier.getBytes(), 3)
            + "&" + "lastModif=" + lastModif);
        HttpClient hc = new DefaultHttpClient();
        // Deprecated...
        hg.setHeader("Cache-Control", "no-cache");
        hg.setHeader("Cache-Control", "no-store");
        HttpResponse response = hc.execute(hg);
        // Récupération de la réponse
        InputStream is = response.getEntity().getContent();

        // On recopie la réponse dans un StringBuilder contenant le résultat de
        // la requête
        String line;
        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        while ((line = br.readLine()) != null)
        {
            sb.append(line);
        }
        // On retourne le résultat
        return !sb.toString().contains("ok");
    }

    /**
     * Lance le téléchargement du bundle par défaut sur le serveur par défaut.
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     */
    public static void download(Context context)
    {
        startDl(context, ELSEVIER_URL, DEFAULT_FICHIER, true);
    }

    /**
     * Lance le téléchargement du bundle par défaut sur le serveur par défaut.
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param showToast
     *            S'il faut ou pas afficher l'erreur de connexion internet
     */
    public static void download(Context context, boolean showToast)
    {
        startDl(context, ELSEVIER_URL, DEFAULT_FICHIER, showToast);
    }

    /**
     * Lance le téléchargement du fichier spécifié par nomFichier sur le serveur
     * par défaut.
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param nomFichier
     *            Le nom du bundle (au format .zip) à télécharger.
     */
    public static void download(Context context, String nomFichier)
    {
        startDl(context, ELSEVIER_URL, nomFichier, true);
    }

    /**
     * Lance le téléchargement du fichier spécifié par nomFichier sur le serveur
     * par défaut.
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param nomFichier
     *            Le nom du bundle (au format .zip) à télécharger.
     * @param showToast
     *            S'il faut ou pas afficher l'erreur de connexion internet
     */
    public static void download(Context context, String nomFichier,
        boolean showToast)
    {
        startDl(context, ELSEVIER_URL, nomFichier, showToast);
    }

    /**
     * Lance le téléchargement du fichier spécifié par nomFichier sur le
     * serveur spécifié par url.
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param url
     *            L'URL dont télécharger le bundle.
     * @param nomFichier
     *            Le nom du bundle (au format .zip) à télécharger.
     */
    public static void download(Context context, String url, String nomFichier)
    {
        startDl(context, url, nomFichier, true);
    }

    /**
     * Lance le téléchargement du fichier spécifié par nomFichier sur le
     * serveur spécifié par url.
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param url
     *            L'URL dont télécharger le bundle.
     * @param nomFichier
     *            Le nom du bundle (au format .zip) à télécharger.
     * @param showToast
     *            S'il faut ou pas afficher l'erreur de connexion internet
     */
    public static void download(Context context, String url, String nomFichier,
        boolean showToast)
    {
        startDl(context, url, nomFichier, showToast);
    }

    /**
     * Lance le téléchargement du fichier spécifié par nomFichier sur le serveur
     * par défaut, et attache un OnFinishWorkListener pour informer l'activité
     * appelante de la fin du téléchargement
     * 
     * @param context
     *            Le context de l'activité appelante.
     * @param nomFichier
     *            Le nom du bundle (au format .zip) à télécharger.
     * @param showToast
     *            S'il faut ou pas afficher l'erreur de connexion internet
     * @param ofwl
     *            Un écouteur pour informer l'activité de la fin du
     *            téléchargement (soit réussi, soit échoué).
     */
    public static void download(Context context, String nomFichier,
        boolean showToast, OnFinishWorkListener ofwl)
    {
        download(context, nomFichier, showToast, ofwl, null);
    }

    /**
     * Lance le téléchargement du fichier spécifié par nomFichier sur le serveur
     * par défaut, et attache un OnFinishWorkListener pour informer l'activité
     * appelante de la fin du téléchargement
     * 
     * @param context
     *            Le context de l'activité appelante.
     * @param nomFichier
     *            Le nom du bundle (au format .zip) à télécharger.
     * @param showToast
     *            S'il faut ou pas afficher l'erreur de connexion internet
     * @param ofwl
     *            Un écouteur pour informer l'activité de la fin du
     *            téléchargement (soit réussi, soit échoué).
     * @param headers
     *            Les en-têtes de la requête au format clef/valeurs envoyés au
     *            serveur lors du téléchargement.
     */
    public static void download(Context context, String nomFichier,
        boolean showToast, OnFinishWorkListener ofwl, Map<String, String> headers)
    {
        BundleDownloader.ofwl = ofwl;
        BundleDownloader.startDl(context, ELSEVIER_URL, nomFichier, showToast,
            headers);
    }

    /**
     * Lance le téléchargement du fichier spécifié par nomFichier sur le
     * serveur spécifié par url, et attache un OnFinishWorkListener pour
     * informer l'activité appelante de la fin du téléchargement
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param url
     *            L'URL dont télécharger le bundle.
     * @param nomFichier
     *            Le nom du bundle (au format .zip) à télécharger.
     * @param showToast
     *            S'il faut ou pas afficher l'erreur de connexion internet
     */
    public static void download(Context context, String url, String nomFichier,
        boolean showToast, OnFinishWorkListener ofwl)
    {
        download(context, url, nomFichier, showToast, ofwl, headers);
    }

    /**
     * Lance le téléchargement du fichier spécifié par nomFichier sur le
     * serveur spécifié par url, et attache un OnFinishWorkListener pour
     * informer l'activité appelante de la fin du téléchargement
     * 
     * @param context
     *            Le contexte de l'activité appelante.
     * @param url
     *            L'URL dont télécharger le bundle.
     * @param nomFichier
     *            Le nom du fichier à télécharger..
     * @param showToast
     *            S'il faut ou pas afficher l'erreur de connexion internet
     * @param headers
     *            Les en-têtes de la requête au format clef/valeurs envoyés au
     *            serveur lors du téléchargement.
     */
    public static void download(Context context, String url, String nomFichier,
        boolean showToast, OnFinishWorkListener ofwl, Map<String, String> headers)
    {
        BundleDownloader.ofwl = ofwl;
        BundleDownloader.startDl(context, url, nomFichier, showToast, headers);
    }

    /**
     * Annule le lancement en attente du téléchargement.
     */
    public static void stop()
    {
        dlHandler.removeCallbacks(dlRunnable);
    }

    /**
     * Définit l'action à exécuter lorsque le téléchargement est terminé
     * 
     * @param activity
     *            L'activité appelante.
     * @param onFinishWorkListener
     *            Le listener de fin de travail.
     */
    @Deprecated
    public static void setOnFinishWorkListener(Activity activity,
        OnFinishWorkListener onFinishWorkListener)
    {
        ofwl = onFinishWorkListener;
        activity.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                // On ne notifie que s'il n'y a pas de téléchargement en cours
                if (isFinished())
                {
                    ofwl.onFinishWork(newVersion);
                }
            }
        });
    }

    /**
     * Vérifie le statut du téléchargement en cours
     * 
     * @return True si le dernier téléchargement a bien fini, false sinon.
     */
    public static boolean isFinished()
    {
        return finished;
    }

    private static void startDl(Context context, String url, String nomFichier,
        boolean showToast)
    {
        dlHandler.removeCallbacks(dlRunnable);
        BundleDownloader.context = context;
        BundleDownloader.url = url;
        BundleDownloader.filename = nomFichier;
        BundleDownloader.showToast = showToast;
        BundleDownloader.headers = null;
        finished = false;
        dlHandler.post(dlRunnable);
    }

    private static void startDl(Context context, String url, String nomFichier,
        boolean showToast, Map<String, String> headers)
    {
        dlHandler.removeCallbacks(dlRunnable);
        BundleDownloader.context = context;
        BundleDownloader.url = url;
        BundleDownloader.filename = nomFichier;
        BundleDownloader.showToast = showToast;
        BundleDownloader.headers = headers;
        finished = false;
        dlHandler.post(dlRunnable);
    }
}
