package com.valronor.bundledownloader;

public interface OnFinishWorkListener
{
    /**
     * Action à exécuter lorsque le travail est terminé.<br />
     * <br />
     * Quelle que soit la valeur de vrai ou faux de newVersion, lire le bundle.
     * Deux possiblités de méthodes pour lire un bundle :
     * <ul>
     * <li>Décompresser le zip dans un répertoire temporaire.</li>
     * <li>Utiliser la méthode readZipFile de la classe BundleDownloader.</li>
     * </ul>
     * 
     * @param newVersion
     *            Si le bundle téléchargé est une nouvelle version ou pas.
     */
    public void onFinishWork(boolean newVersion);

    /**
     * Action à exécuter lorsque le travail est échoué.
     */
    public void onFailWork();
}
