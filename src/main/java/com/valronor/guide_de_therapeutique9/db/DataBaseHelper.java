/*
 * Gives the app read access to a prepackaged SQLite database of specialties, pathologies, classes,
 * DCI entries and medicines, plus a user-writable favourites table. Construction copies the
 * database file out of the APK assets when no openable copy exists in the app's database folder,
 * and then creates lookup indexes on it. Most lookups come as a Cursor-returning query that the
 * caller must close, with wrappers that drain that cursor into lists through the shared helpers at
 * the end of the class. Those helpers close the cursor, can wrap matches of the typed fragment in
 * red font tags, and can insert letter-header entries. Hierarchy walkers climb id_super links from
 * a row to its specialty, and every favourites method first makes sure the Favoris table exists.
 */
package com.valronor.guide_de_therapeutique9.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Html;
import android.util.Log;

import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Classe DataBaseHelper, permet d'accéder à la base de donnée.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /** The Constant tableMedicaments. */
    public static final String tableMedicaments = "Medicaments";

    /** The Constant tableClasses. */
    public static final String tableClasses = "Classe";

    /** The Constant tablePathologies. */
    public static final String tablePathologies = "Pathologie";

    /** The Constant tableAbreviations. */
    public static final String tableAbreviations = "abreviations";

    /** The Constant tableDCI. */
    public static final String tableDCI = "DefDCI";

    /** The Constant tableTableau. */
    public static final String tableTableau = "Tableau";

    /** The Constant tableFavoris. */
    public static final String tableFavoris = "Favoris";

    /** The Constant tableAssociations. */
    public static final String tableAssociations = "Table_association_specialite";

    /** The Constant tableSpecialites. */
    private static final String tableSpecialites = "Specialite";

    /** The Constant tableConference. */
    private static final String tableConference = "Conference";

    /** The Constant tableNote. */
    public static final String tableNote = "Note";

    /** The Constant titre. */
    public static final String titre = "Titre";

    /** The Constant type. */
    public static final String type = "type";

    /** The Constant aUnDoublon. */
    public static final String aUnDoublon = "aUnDoublon";

    /** The Constant isGenerique. */
    public static final String isGenerique = "IsGenerique";

    /** The Constant accesGratuit. */
    public static final String accesGratuit = "Acces_gratuit";

    /** The Constant nomSpecialite. */
    public static final String nomSpecialite = "nomSpecialite";

    /** The Constant html. */
    public static final String html = "Html";

    /** The Constant recherche. */
    public static final String recherche = "Recherche";

    /** The Constant id_super. */
    public static final String id_super = "id_super";

    /** The Constant typeSuper. */
    public static final String typeSuper = "TypeSuper";

    /** The Constant index_dans_super. */
    public static final String index_dans_super = "IndexDansSuper";

    /** The Constant identifiant. */
    public static final String identifiant = "identifiant";

    /** The Constant def. */
    public static final String def = "def";

    /** The Constant abv. */
    public static final String abv = "abv";

    /** The Constant contenu. */
    public static final String contenu = "contenu";

    /** The MA p_ norm. */
    private static Map<String, String> MAP_NORM;

    /** The Constant DB_PATH. */
    // The Android's default system path of your application database.
    @SuppressLint("SdCardPath")
    private static String DB_PATH = "/data/data/com.valronor.guide_de_therapeutique9/databases/";

    /** The _ context. */
    private Context context;

    /** The s_ name. */
    private static String DB_NAME = "baseGT";

    /** The DB_EXT. */
    private static String DB_EXT = ".sqlite";

    /**
     * Instantiates a new data base helper.
     *
     * @param context
     *            le contexte
     */
    public DataBaseHelper(Context context) {
        // Registers the helper under the name "baseGT" with schema version 1; since onCreate and
        // onUpgrade do nothing, the tables come only from the copied asset file.
        super(context, DB_NAME, null, 1);
        this.context = context;
        // DB_PATH is static and is reset on every construction to the platform's database folder
        // for this name plus a trailing slash. It must be set before createDataBase runs, because
        // checkDataBase and copyDataBase build their file paths from it.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        try {
            // The copy runs before any index is created, so the indexes are built on the copied
            // tables. An IOException is printed and stops construction.
            createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }

        // Every statement uses IF NOT EXISTS, so the first construction after a copy builds the
        // indexes and later constructions run these statements without changing anything. The
        // SQLiteOpenHelper returns its cached open database on each getWritableDatabase call, so
        // these calls share one connection.
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_spe_identifiant ON Specialite (identifiant)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_spe_titre ON Specialite (Titre)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_spe_recherche ON Specialite (Recherche)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_spe_id_titre ON Specialite (identifiant,Titre)");
        getWritableDatabase().execSQL(
                "CREATE INDEX IF NOT EXISTS index_spe_id_titre_recherche ON Specialite (identifiant,Titre,Recherche)");
        getWritableDatabase()
                .execSQL("CREATE INDEX IF NOT EXISTS index_patho_identifiant ON Pathologie (identifiant)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_patho_titre ON Pathologie (Titre)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_patho_id_titre ON Pathologie (identifiant,Titre)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_patho_super ON Pathologie (id_super)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_patho_rech ON Pathologie (Recherche)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_patho_html ON Pathologie (Html)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_patho_typesuper ON Pathologie (TypeSuper)");
        getWritableDatabase().execSQL(
                "CREATE INDEX IF NOT EXISTS index_patho_id_titre_super ON Pathologie (identifiant,id_super,Titre)");

        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_tech_identifiant ON Classe (identifiant)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_tech_titre ON Classe (Titre)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_tech_id_titre ON Classe (identifiant,Titre)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_tech_super ON Classe (id_super)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_tech_html ON Classe (Html)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_tech_recherche ON Classe (Recherche)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_tech_typesuper ON Classe (TypeSuper)");

        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_dci_identifiant ON DefDCI (identifiant)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_dci_titre ON DefDCI (Titre)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_dci_nomspe ON DefDCI (nomSpecialite)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_dci_doublon ON DefDCI (aUnDoublon)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_dci_super ON DefDCI (id_super)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_dci_html ON DefDCI (Html)");
        getWritableDatabase().execSQL(
                "CREATE INDEX IF NOT EXISTS index_dci_id_titre ON DefDCI (identifiant,Titre,nomSpecialite)");

        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_med_identifiant ON Medicaments (identifiant)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_med_titre ON Medicaments (Titre)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_med_idspe ON Medicaments (nomSpecialite)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_med_id_titre ON Medicaments (identifiant,Titre)");
        getWritableDatabase().execSQL(
                "CREATE INDEX IF NOT EXISTS index_med_id_titre_spe ON Medicaments (identifiant,Titre,nomSpecialite)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_med_super ON Medicaments (id_super)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_med_html ON Medicaments (Html)");

        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_abr_abv ON abreviations (abv)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_abr_def ON abreviations (def)");
        getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS index_abr_abv_def ON abreviations (abv,def)");

        getWritableDatabase()
                .execSQL("CREATE INDEX IF NOT EXISTS index_tab_identifiant ON Table_association_specialite (identifiant)");
    }

    /**
     * Creates the data base.
     *
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    // Creates a empty database on the system and rewrites it with your own
    // database.
    public void createDataBase() throws IOException {

        // The copy step is skipped whenever the file at DB_PATH + DB_NAME can be opened read-only.
        // An existing database is therefore never replaced, even by a newer asset.
        boolean dbExist = checkDataBase();

        // Only a missing or unopenable file leads to the copy, so a first launch copies and later
        // launches reuse the file on disk.
        if (!dbExist) {
            // By calling this method and empty database will be created into
            // the default system path of your application so we are gonna be
            // able
            // to overwrite that database with our database.
            this.getReadableDatabase().close();

            // getReadableDatabase just above creates an empty database file, and the copy then
            // overwrites it byte for byte. A failed copy is printed, the database file is removed
            // and the exception is rethrown, so a later launch copies again.
            try {

                copyDataBase();

            } catch (IOException e) {

                e.printStackTrace();
                // deleteDatabase removes the partly written file and its companion files, so
                // checkDataBase finds nothing on the next launch and the copy is tried again.
                context.deleteDatabase(DB_NAME);
                throw e;

            }
        }

    }

    /**
     * Check data base.
     *
     * @return true, if successful
     */
    // Check if the database exist to avoid re-copy the data
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            // The path is the folder from DB_PATH followed by "baseGT" with no extension; the
            // ".sqlite" extension belongs only to the asset name.
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }

        if (checkDB != null) {

            checkDB.close();

        }

        // A non-null handle means the open succeeded. The handle has already been closed at this
        // point, so it only serves as a flag.
        return checkDB == null ? false : true;
    }

    /**
     * Copy data base.
     *
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    private void copyDataBase() throws IOException {

        // Open your local db as the input stream
        AssetManager am = context.getAssets();

        // Reads the asset "baseGT.sqlite". If the asset cannot be opened, the IOException leaves
        // before either stream exists, and createDataBase then deletes the database and rethrows.
        InputStream myInput = am.open(DB_NAME + DB_EXT);
        try {

            // Path to the just created empty db
            new File(DB_PATH).mkdirs();
            // mkdirs and createNewFile make sure the folder and the target file exist before
            // FileOutputStream opens it. Both return false when they already exist, which is the
            // usual case after getReadableDatabase has created the empty file.
            new File(DB_PATH, DB_NAME).createNewFile();
            String outFileName = DB_PATH + DB_NAME;

            // Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            try {

                // transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns 0 or -1. Each write uses length,
                // so a short final read, for example 300 bytes, writes only those 300 bytes.
                while ((length = myInput.read(buffer)) > 0) {

                    myOutput.write(buffer, 0, length);

                }

                // The flush runs before the inner finally closes the output. The outer finally
                // then closes the asset stream, so both streams are released whether the copy
                // succeeds or throws.
                myOutput.flush();
            } finally {
                // Close the streams
                myOutput.close();
            }
        } finally {
            myInput.close();
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.
     * sqlite.SQLiteDatabase)
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.
     * sqlite.SQLiteDatabase, int, int)
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // You can implement here migration process
    }

    /*
     * *****************************************************************************
     * CUSTOM FONCTIONS
     * ***********************************
     * ******************************************************************
     * *****************************************************************
     */

    // Ces huits fonctions renvoient un curseur ou une liste de noms ou ids,
    // des disciplines, ou d'une spécialité précise. Ce pseudo filtre peut
    // s'appliquer
    // également pour effectuer une recherche. Le paramètre <boutDeMot> peut
    // donc soit être vide (pour aucun filtrage) soit contenir des caractères
    // (un préfixe un plusieurs lettres par exemple).
    // Le code de la fonction qui permet de faire la requête SQL est globalement
    // repris 3 fois.

    /**
     * Gets the specialites.
     *
     * @param boutDeMot
     *            le bout de mot
     * @return the specialites
     */
    public Cursor getSpecialites(String boutDeMot) {
        // Doubles each single quote so the fragment can sit inside the single-quoted LIKE literals
        // built below. For example, d'acné becomes d''acné, which SQLite reads back as d'acné.
        // Because the parameter is reassigned, only this method's copy changes.
        boutDeMot = boutDeMot.replace("'", "''");
        // The title is matched with the fragment as typed, relying on SQLite's LIKE, which ignores
        // case for ASCII letters. The Recherche column is matched with the fragment upper-cased
        // under French rules. An empty fragment turns both patterns into '%%', which matches every
        // non-null value, so all specialties come back sorted by title. The caller owns the
        // returned cursor and must close it.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT DISTINCT " + identifiant + ", " + titre + ", " + accesGratuit + " FROM " + tableSpecialites
                        + " WHERE (" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche
                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) ORDER BY " + titre
                        + " COLLATE LOCALIZED", null);
        return c;
    }

    /**
     * Gets the specialites id.
     *
     * @param boutDeMot
     *            le bout de mot
     * @return the specialites id
     */
    public List<String> getSpecialitesId(String boutDeMot) {
        // Drains only the identifiant column, in title order, and closes the cursor through
        // cursorToClosedList.
        return cursorToClosedList(getSpecialites(boutDeMot), identifiant);
    }

    /**
     * Gets the specialites titre.
     *
     * @param boutDeMot
     *            le bout de mot
     * @return the specialites titre
     */
    public List<ItemListe> getSpecialitesTitre(String boutDeMot) {
        // Passes the caller's unescaped fragment to cursorToItemList. That helper wraps each match
        // in the title with red font tags, pairs the title with its Acces_gratuit value, and
        // closes the cursor.
        return cursorToItemList(getSpecialites(boutDeMot), titre, boutDeMot);
    }

    /**
     * Gets the specialite titre.
     *
     * @param id
     *            le id
     * @return the specialite titre
     */
    public String getSpecialiteTitre(String id) {
        // The id is bound as a parameter, so no quote doubling is needed. Acces_gratuit is
        // selected but only Titre is returned. firstString expects at least one row; with no
        // matching specialty, reading the unpositioned cursor throws.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + titre + ", " + accesGratuit + " FROM " + tableSpecialites + " WHERE " + identifiant + " = ?",
                new String[] { id });
        return firstString(c, titre);
    }

    /**
     * Gets the patho titre.
     *
     * @param id
     *            le id
     * @return the patho titre
     */
    public String getPathoTitre(String id) {
        // s stays null when no pathology has this id, so unlike the firstString lookups, a missing
        // id gives null rather than an exception.
        String s = null;
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + titre + " FROM " + tablePathologies + " WHERE " + identifiant + " = ?", new String[] { id });
        // Checking the count before moveToFirst avoids reading a cursor that has no row.
        if (c.getCount() > 0) {
            c.moveToFirst();
            s = c.getString(c.getColumnIndex(titre));
        }
        c.close();
        return s;
    }

    /**
     * Gets the all patho.
     *
     * @return the all patho
     */
    public List<String> getAllPatho() {
        // Returns the Html column of every pathology in identifiant order. Because of that sort,
        // the list lines up index for index with getAllIdPatho.
        Cursor c = this.getReadableDatabase().rawQuery("SELECT " + html + " FROM " + tablePathologies
                + " ORDER BY " + identifiant, null);
        return cursorToClosedList(c, html);
    }

    /**
     * Gets the all classe.
     *
     * @return the all classe
     */
    public List<String> getAllClasse() {
        Cursor c = this.getReadableDatabase().rawQuery("SELECT " + html + " FROM " + tableClasses + " ORDER BY "
                + identifiant, null);
        return cursorToClosedList(c, html);
    }

    /**
     * Gets the all note.
     *
     * @return the all note
     */
    public List<String> getAllNote() {
        Cursor c = this.getReadableDatabase().rawQuery("SELECT " + contenu + " FROM " + tableNote + " ORDER BY "
                + identifiant, null);
        return cursorToClosedList(c, contenu);
    }

    /**
     * Gets the all id patho.
     *
     * @return the all id patho
     */
    public List<String> getAllIdPatho() {
        // Uses the same ORDER BY identifiant as getAllPatho, so the two lists pair ids with their
        // HTML by position.
        Cursor c = this.getReadableDatabase().rawQuery("SELECT " + identifiant + " FROM " + tablePathologies
                + " ORDER BY " + identifiant, null);
        return cursorToClosedList(c, identifiant);
    }

    /**
     * Gets the patho html.
     *
     * @param id
     *            le id
     * @return the patho html
     */
    public String getPathoHtml(String id) {
        // Like getSpecialiteTitre, this expects the id to exist, because firstString reads the
        // first row without checking the count.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + html + " FROM " + tablePathologies + " WHERE " + identifiant + " = ?", new String[] { id });
        return firstString(c, html);
    }

    /**
     * Gets the sous patho.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous patho
     */
    // le paramètre <id> doit être un couple discipline/spécialité
    public Cursor getSousPatho(String id, String boutDeMot) {
        // Escapes quotes in the local copy of the fragment only. The id needs no escaping because
        // it is bound as the single parameter.
        boutDeMot = boutDeMot.replace("'", "''");
        // Selects direct children of id (rows whose id_super equals it) tagged with the constant
        // type 2. Both the upper-cased title and Recherche must contain the upper-cased fragment.
        // Upper-casing both sides lets accented letters match regardless of case, which SQLite's
        // ASCII-only case folding in LIKE would otherwise miss. Rows come back sorted with the
        // LOCALIZED collation, and the caller closes the cursor.
        Cursor c = this
                .getReadableDatabase()
                .rawQuery(
                        "SELECT DISTINCT "
                                + identifiant
                                + ", "
                                + titre
                                + ", 2 AS "
                                + type
                                + ", "
                                + accesGratuit
                                + " FROM "
                                + tablePathologies
                                + " WHERE "
                                + id_super
                                + " = ? "
                                + "AND (UPPER("
                                + titre
                                + ") LIKE '%"
                                + boutDeMot.toUpperCase(Locale.FRANCE)
                                + "%' COLLATE LOCALIZED OR "
                                + recherche
                                + " LIKE '%"
                                + boutDeMot.toUpperCase(Locale.FRANCE)
                                + "%' COLLATE LOCALIZED) ORDER BY " + titre + " COLLATE LOCALIZED", new String[] { id });
        return c;
    }

    /**
     * Gets the sous patho type.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous patho type
     */
    public List<String> getSousPathoType(String id, String boutDeMot) {
        // Every row of getSousPatho carries the constant 2, so the list holds "2" once per
        // matching child, which gives callers a list the same length as the id and title lists.
        return cursorToClosedList(getSousPatho(id, boutDeMot), type);
    }

    /**
     * Gets the sous patho id.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous patho id
     */
    public List<String> getSousPathoId(String id, String boutDeMot) {
        return cursorToClosedList(getSousPatho(id, boutDeMot), identifiant);
    }

    /**
     * Gets the sous patho titre.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous patho titre
     */
    public List<ItemListe> getSousPathoTitre(String id, String boutDeMot) {
        return cursorToItemList(getSousPatho(id, boutDeMot), titre, boutDeMot);
    }

    /**
     * Gets the sous med.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous med
     */
    // Le paramètre <id> doit être le couple code ATC5/code pathologie
    public Cursor getSousMed(String id, String boutDeMot) {
        boutDeMot = boutDeMot.replace("'", "''");
        // Unions three arms, each tagged with a type. DCI rows (type 4) qualify in three ways:
        // they sit under a class whose id_super begins with id, they sit directly under id, or the
        // association table links them to id with TypeSuper 'DefDCI'. Medicine rows (also type 4)
        // qualify the same way, one level further down through DCI. Class rows (type 3) qualify
        // when they sit directly under id or are associated with it, and for these only the title
        // is matched, not Recherche. The eight placeholders are 3 + 3 + 2 and are all bound to the
        // same id. UNION ALL keeps a row that several arms return, and the final ORDER BY sorts
        // the merged rows by title.
        Cursor c = this
                .getReadableDatabase()
                .rawQuery(
                        "SELECT DISTINCT "
                                + identifiant
                                + ", "
                                + titre
                                + ", 4 AS "
                                + type
                                + ", "
                                + accesGratuit
                                + " FROM "
                                + tableDCI
                                + " WHERE (id_super IN ( "
                                + "\tSELECT identifiant FROM "
                                + tableClasses
                                + " WHERE id_super LIKE ? || '%' ) OR id_super = ? "
                                + "OR identifiant IN ( SELECT identifiant FROM "
                                + tableAssociations
                                + " WHERE id_super = ? and TypeSuper='" + tableDCI + "')) AND (UPPER(" + titre + ")"
                                + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche
                                + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) "
                                + "UNION ALL "
                                + "SELECT DISTINCT "
                                + identifiant
                                + ", "
                                + titre
                                + ", 4 AS "
                                + type
                                + ", "
                                + accesGratuit
                                + " FROM "
                                + tableMedicaments
                                + " WHERE (id_super IN ( "
                                + "\tSELECT identifiant FROM "
                                + tableDCI
                                + " WHERE id_super IN ( "
                                + "\tSELECT identifiant FROM "
                                + tableClasses
                                + " WHERE id_super LIKE ? || '%') ) OR id_super = ? "
                                + "OR identifiant IN ( SELECT identifiant FROM "
                                + tableAssociations
                                + " WHERE id_super = ? and TypeSuper='" + tableMedicaments + "')) AND (UPPER(" + titre + ")"
                                + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche
                                + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) " + "UNION ALL "
                                + "SELECT DISTINCT " + identifiant + ", " + titre + ", 3 AS " + type + ", " + accesGratuit
                                + " FROM " + tableClasses + " WHERE (id_super = ? OR identifiant IN ( SELECT "
                                + "identifiant FROM " + tableAssociations + " WHERE id_super = ? and TypeSuper='"
                                + tableClasses + "')) AND UPPER(" + titre + ") LIKE '%"
                                + boutDeMot.toUpperCase(Locale.FRANCE) + "%' "
                                + "ORDER BY " + titre + " COLLATE LOCALIZED",
                        new String[] { id, id, id, id, id, id, id, id });
        return c;
    }

    /**
     * Gets the sous med type.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous med type
     */
    public List<String> getSousMedType(String id, String boutDeMot) {
        // The list holds "4" for each DCI or medicine row and "3" for each class row, in the same
        // title order as getSousMedId and getSousMedTitre.
        return cursorToClosedList(getSousMed(id, boutDeMot), type);
    }

    /**
     * Gets the sous med id.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous med id
     */
    public List<String> getSousMedId(String id, String boutDeMot) {
        return cursorToClosedList(getSousMed(id, boutDeMot), identifiant);
    }

    /**
     * Gets the sous med titre.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous med titre
     */
    public List<ItemListe> getSousMedTitre(String id, String boutDeMot) {
        return cursorToItemList(getSousMed(id, boutDeMot), titre, boutDeMot);
    }

    /**
     * Gets the sous tous.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous tous
     */
    public Cursor getSousTous(String id, String boutDeMot) {
        boutDeMot = boutDeMot.replace("'", "''");
        // Extends getSousMed with a first arm for direct child pathologies (type 2), whose titles
        // are matched without Recherche. That adds one placeholder, for nine in total: 1 + 3 + 3 +
        // 2. Callers can therefore split the merged list by type: 2 for pathology, 3 for class, 4
        // for DCI or medicine.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT DISTINCT " + identifiant + ", " + titre + ", 2 AS " + type + ", " + accesGratuit + " FROM "
                        + tablePathologies + " WHERE " + id_super + " = ? "
                        + "AND UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' "
                        + "UNION ALL "
                        + "SELECT DISTINCT " + identifiant + ", " + titre + ", 4 AS " + type + ", " + accesGratuit
                        + " FROM " + tableDCI + " WHERE (id_super IN ( "
                        + "\tSELECT identifiant FROM " + tableClasses + " WHERE id_super LIKE ? || '%' ) OR id_super = ?"
                        + " OR identifiant IN ( SELECT identifiant FROM " + tableAssociations + " WHERE id_super = ?"
                        + " and TypeSuper='"
                        + tableDCI + "')) AND (UPPER("
                        + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche
                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) " + "UNION ALL "
                        + "SELECT DISTINCT " + identifiant + ", " + titre + ", 4 AS " + type + ", " + accesGratuit + " FROM "
                        + tableMedicaments + " WHERE (id_super IN ( "
                        + "\tSELECT identifiant FROM " + tableDCI + " WHERE id_super IN ( "
                        + "\tSELECT identifiant FROM "
                        + tableClasses + " WHERE id_super LIKE ? || '%') ) OR id_super = ? OR "
                        + "identifiant IN ( SELECT identifiant FROM " + tableAssociations + " WHERE id_super = ?"
                        + " and TypeSuper='" + tableMedicaments + "')) AND (UPPER(" + titre + ") "
                        + "LIKE '%"
                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche
                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) "
                        + "UNION ALL "
                        + "SELECT DISTINCT "
                        + identifiant
                        + ", "
                        + titre
                        + ", 3 AS "
                        + type
                        + ", "
                        + accesGratuit
                        + " FROM "
                        + tableClasses
                        + " WHERE (id_super = ?"
                        + " OR identifiant IN ( SELECT identifiant FROM "
                        + tableAssociations
                        + " WHERE id_super = ? and TypeSuper='" + tableClasses + "')) AND UPPER(" + titre
                        + ") LIKE '%"
                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' ORDER BY " + titre + " COLLATE LOCALIZED",
                new String[] { id, id, id, id, id, id, id, id, id });
        return c;
    }

    /**
     * Gets the sous tous type.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous tous type
     */
    public List<String> getSousTousType(String id, String boutDeMot) {
        // Drains the type column of the merged query. Each entry is "2", "3" or "4", aligned with
        // the ids and titles of the same search.
        return cursorToClosedList(getSousTous(id, boutDeMot), type);
    }

    /**
     * Gets the sous tous id.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous tous id
     */
    public List<String> getSousTousId(String id, String boutDeMot) {
        return cursorToClosedList(getSousTous(id, boutDeMot), identifiant);
    }

    /**
     * Gets the sous tous titre.
     *
     * @param id
     *            le id
     * @param boutDeMot
     *            le bout de mot
     * @return the sous tous titre
     */
    public List<ItemListe> getSousTousTitre(String id, String boutDeMot) {
        return cursorToItemList(getSousTous(id, boutDeMot), titre, boutDeMot);
    }

    /**
     * Gets the parent d ci s.
     *
     * @param id
     *            le id
     * @return the parent d ci s
     */
    // Remonte jusqu'à l'id de la spécialité
    public List<String> getParentDCIs(String id) {
        // The list starts with the requested id itself and grows at the front, so the final order
        // runs from the highest ancestor below the specialty down to the item.
        List<String> tmp = new ArrayList<String>();
        tmp.add(0, id);
        // The parent is looked up first in Medicaments, then in DefDCI, then in Classe, stopping
        // at the first table that has the id. An id found in none of them leaves an empty cursor,
        // count becomes 0 and the result is just [id].
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + id_super + " FROM " + tableMedicaments + " WHERE " + identifiant + " = ?", new String[] { id });
        if (c.getCount() <= 0) {
            c.close();
            c = this.getReadableDatabase().rawQuery(
                    "SELECT " + id_super + " FROM " + tableDCI + " WHERE " + identifiant + " = ?", new String[] { id });
        }
        if (c.getCount() <= 0) {
            c.close();
            c = this.getReadableDatabase().rawQuery(
                    "SELECT " + id_super + " FROM " + tableClasses + " WHERE " + identifiant + " = ?", new String[] { id });
        }
        // On an empty cursor, moveToFirst simply returns false; the count check on the next lines
        // keeps getString from reading it.
        c.moveToFirst();
        int count = c.getCount();
        String sup = count > 0 ? c.getString(c.getColumnIndex(id_super)) : "";
        c.close();

        // Climbs while a parent was found and that parent is not a Specialite id. Example: a
        // medicine M under DCI D, under class C, under specialty S. The list starts as [M] with
        // sup D; it becomes [D, M] and D's parent C is found; then [C, D, M] and C's parent S is
        // found; isSpecialite(S) is true, so [C, D, M] is returned without S. Above the first
        // level only DefDCI and Classe are searched.
        while (count > 0 && !isSpecialite(sup)) {
            tmp.add(0, sup);
            c = this.getReadableDatabase().rawQuery(
                    "SELECT " + id_super + " FROM " + tableDCI + " WHERE " + identifiant + " = ?", new String[] { sup });
            if (c.getCount() <= 0) {
                c.close();
                c = this.getReadableDatabase().rawQuery(
                        "SELECT " + id_super + " FROM " + tableClasses + " WHERE " + identifiant + " = ?",
                        new String[] { sup });
            }
            c.moveToFirst();
            count = c.getCount();
            sup = count > 0 ? c.getString(c.getColumnIndex(id_super)) : "";
            c.close();
        }
        return tmp;
    }

    /**
     * Checks if the id is a specialite.
     */
    private boolean isSpecialite(String id) {
        // Any row in Specialite with this exact identifiant is enough; hasRows counts the rows and
        // closes the cursor.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + identifiant + " FROM " + tableSpecialites + " WHERE " + identifiant + " = ?",
                new String[] { id });
        return hasRows(c);
    }

    /**
     * Gets the parent dci.
     *
     * @param id
     *            le id
     * @return the parent dci
     */
    public String getParentDCI(String id) {
        // Same three-table order as getParentDCIs, but it returns only the direct id_super. If
        // none of the tables has the id, the last cursor is empty and firstString throws, so
        // callers must pass an existing id.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + id_super + " FROM " + tableMedicaments + " WHERE " + identifiant + " = ?", new String[] { id });
        if (c.getCount() <= 0) {
            c.close();
            c = this.getReadableDatabase().rawQuery(
                    "SELECT " + id_super + " FROM " + tableDCI + " WHERE " + identifiant + " = ?", new String[] { id });
        }
        if (c.getCount() <= 0) {
            c.close();
            c = this.getReadableDatabase().rawQuery(
                    "SELECT " + id_super + " FROM " + tableClasses + " WHERE " + identifiant + " = ?", new String[] { id });
        }
        return firstString(c, id_super);
    }

    /**
     * Gets the medicaments of dci.
     *
     * @param id
     *      le id
     * @return the medicaments of dci
     */
    // Le paramètre <id> doit être le code ATC7
    public Cursor getMedicamentsOfDCI(String id) {
        // Returns the medicines whose id_super equals the given id, with no ORDER BY, so the row
        // order is whatever SQLite produces. The caller must close the cursor.
        return this.getReadableDatabase().rawQuery(
                "SELECT " + identifiant + "," + titre + "," + html + " FROM " + tableMedicaments + " WHERE " + id_super
                        + "=?", new String[] { id });
    }

    /**
     * Gets the medicaments of dci id.
     *
     * @param id
     *      le id
     * @return the medicaments of dci id
     */
    public List<String> getMedicamentsOfDCIId(String id) {
        // The id and title wrappers run the same query separately. With no ORDER BY in that query,
        // the two lists line up only as long as SQLite returns both runs in the same order.
        return cursorToClosedList(getMedicamentsOfDCI(id), identifiant);
    }

    /**
     * Gets the medicaments of dci titre.
     *
     * @param id
     *      le id
     * @return the medicaments of dci titre
     */
    public List<String> getMedicamentsOfDCITitre(String id) {
        return cursorToClosedList(getMedicamentsOfDCI(id), titre);
    }

    /**
     * Gets the classes dci of classe.
     *
     * @param id
     *      le id
     * @return the classes dci of classe
     */
    public Cursor getClassesDCIOfClasse(String id) {
        // Merges child classes and child DCI entries of one class into a single list sorted by
        // title. The two placeholders both receive the same id.
        return this.getReadableDatabase().rawQuery(
                "SELECT " + identifiant + "," + titre + " FROM " + tableClasses + " WHERE id_super=?"
                        + " UNION ALL " + "SELECT " + identifiant + "," + titre + " FROM " + tableDCI + " WHERE id_super=?"
                        + " ORDER BY " + titre + " COLLATE LOCALIZED", new String[] { id, id });
    }

    /**
     * Gets the classes dci of classe id.
     *
     * @param id
     *      le id
     * @return the classes dci of classe id
     */
    public List<String> getClassesDCIOfClasseId(String id) {
        return cursorToClosedList(getClassesDCIOfClasse(id), identifiant);
    }

    /**
     * Gets the classes dci of classe titre.
     *
     * @param id
     *      le id
     * @return the classes dci of classe titre
     */
    public List<String> getClassesDCIOfClasseTitre(String id) {
        return cursorToClosedList(getClassesDCIOfClasse(id), titre);
    }

    /**
     * Gets the pathos of patho.
     *
     * @param id
     *      le id
     * @return the pathos of patho
     */
    public Cursor getPathosOfPatho(String id) {
        // Children of a pathology are ordered by IndexDansSuper rather than by title. The
        // LOCALIZED collation compares that value as text, so for example "10" sorts before "9"
        // unless the stored values have equal width.
        return this.getReadableDatabase().rawQuery(
                "SELECT " + identifiant + "," + titre + " FROM " + tablePathologies + " WHERE " + id_super + "=?"
                        + " ORDER BY " + index_dans_super + " COLLATE LOCALIZED", new String[] { id });
    }

    /**
     * Gets the pathos of patho id.
     *
     * @param id
     *      le id
     * @return the pathos of patho id
     */
    public List<String> getPathosOfPathoId(String id) {
        return cursorToClosedList(getPathosOfPatho(id), identifiant);
    }

    /**
     * Gets the pathos of patho titre.
     *
     * @param id
     *      le id
     * @return the pathos of patho titre
     */
    public List<String> getPathosOfPathoTitre(String id) {
        return cursorToClosedList(getPathosOfPatho(id), titre);
    }

    /**
     * Gets the dCI html.
     *
     * @param id
     *      le id
     * @return the dCI html
     */
    public String getDCIHtml(String id) {
        String s = null;
        // Looks in Classe first, then DefDCI, then Medicaments. This is the reverse of the order
        // used by getDCITitre, so an id that exists in several tables resolves to the Classe row
        // here.
        Cursor c = this
                .getReadableDatabase()
                .rawQuery("SELECT " + html + " FROM " + tableClasses + " WHERE " + identifiant + " = ?", new String[] { id });
        if (c.getCount() == 0) {
            c.close();
            c = this.getReadableDatabase().rawQuery(
                    "SELECT " + html + " FROM " + tableDCI + " WHERE " + identifiant + " = ?", new String[] { id });
        }
        if (c.getCount() == 0) {
            c.close();
            c = this.getReadableDatabase().rawQuery(
                    "SELECT " + html + " FROM " + tableMedicaments + " WHERE " + identifiant + " = ?",
                    new String[] { id });
        }
        // Unlike firstString, this checks the count, so an id found in none of the three tables
        // gives null.
        c.moveToFirst();
        s = c.getCount() > 0 ? c.getString(c.getColumnIndex(html)) : s;
        c.close();
        return s;
    }

    /**
     * Gets the classes.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the classes
     */
    public Cursor getClasses(String boutDeMot) {
        boutDeMot = boutDeMot.replace("'", "''");
        // TRIM removes surrounding spaces from titles for display and sorting. Rows with an empty
        // title are dropped, and only classes whose TypeSuper is 'Specialite', meaning classes
        // attached directly to a specialty, are listed. The fragment is matched against the
        // upper-cased title and against Recherche.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT DISTINCT "
                        + identifiant
                        + ", TRIM("
                        + titre
                        + ") AS "
                        + titre
                        + ", "
                        + nomSpecialite
                        + ", "
                        + aUnDoublon
                        + ","
                        + " "
                        + accesGratuit
                        + "  FROM "
                        + tableClasses
                        + " WHERE "
                        + titre
                        + " <> '' AND (UPPER("
                        + titre
                        + ") LIKE '%"
                        + boutDeMot.toUpperCase(Locale.FRANCE)
                        + "%' COLLATE LOCALIZED OR "
                        + recherche
                        + " LIKE '%"
                        + boutDeMot.toUpperCase(Locale.FRANCE)
                        + "%' COLLATE LOCALIZED) AND TypeSuper = 'Specialite' ORDER BY " + titre
                        + " COLLATE LOCALIZED", null);
        return c;
    }

    /**
     * Gets the classes id.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the classes id
     */
    public List<String> getClassesId(String boutDeMot) {
        // cursorToList inserts "&21;" header entries into every field list whenever the first
        // letter of the title changes, so the returned id list mixes those header entries with
        // real ids. The map is rebuilt for each call, so getClassesId and getClassesTitre each run
        // the query once.
        return cursorToList(getClasses(boutDeMot), new String[] { identifiant, titre }, boutDeMot, titre).get(identifiant);
    }

    /**
     * Gets the classes titre.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the classes titre
     */
    public List<String> getClassesTitre(String boutDeMot) {
        return cursorToList(getClasses(boutDeMot), new String[] { identifiant, titre }, boutDeMot, titre).get(titre);
    }

    /**
     * Gets the classes all.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the classes all
     */
    public TreeMap<String, List<String>> getClassesAll(String boutDeMot) {
        // Returns five parallel lists keyed by column name. Entry k of each list belongs to the
        // same row or to the same letter header, and only the Titre list gets the red highlight.
        return cursorToList(getClasses(boutDeMot), new String[] { identifiant, titre, nomSpecialite, aUnDoublon,
                accesGratuit }, boutDeMot, titre);
    }

    /**
     * Gets the dCINC.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the dCINC
     */
    public Cursor getDCINC(String boutDeMot) {
        // Spaces are removed before quote doubling, so a search such as "acide valproique" is
        // matched as "acidevalproique" against both the title and Recherche.
        boutDeMot = boutDeMot.replace(" ", "").replace("'", "''");
        // DCI rows are tagged 2 and medicine rows 3 in this query, a numbering that differs from
        // the one used by getSousMed. Ordering by title and then type puts a DCI before a medicine
        // with the same title. Each arm drops empty titles, so the header step in cursorToList
        // always finds a first character.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT DISTINCT " + identifiant + ", " + titre + " AS " + titre + ", " + nomSpecialite + ", "
                        + aUnDoublon + ", 2 AS " + type + ", " + accesGratuit + "  FROM " + tableDCI + " "
                        + "WHERE (" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche
                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '' "
                        + "UNION ALL "
                        + "SELECT DISTINCT " + identifiant + ", " + titre + " AS " + titre + ", " + nomSpecialite + ", "
                        + aUnDoublon + ", 3 AS " + type + ", " + accesGratuit + "  FROM " + tableMedicaments + " "
                        + "WHERE (" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '' "
                        + "ORDER BY " + titre + " COLLATE LOCALIZED, type", null);
        return c;
    }

    /**
     * Gets the dCINC all.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the dCINC all
     */
    public TreeMap<String, List<String>> getDCINCAll(String boutDeMot) {
        // The six requested fields are all columns of getDCINC, so each returned list has one
        // entry per row plus one per letter header.
        return cursorToList(getDCINC(boutDeMot), new String[] { identifiant, titre, type, nomSpecialite, accesGratuit,
                aUnDoublon }, boutDeMot, titre);
    }

    /**
     * Gets the medicament html.
     *
     * @param id
     *      le id
     * @return the medicament html
     */
    public String getMedicamentHtml(String id) {
        // Returns null when the id is not in Medicaments. moveToFirst on an empty cursor is
        // harmless because the count is tested before the read.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + html + " FROM " + tableMedicaments + " WHERE " + identifiant + " = ?", new String[] { id });
        c.moveToFirst();
        String s = c.getCount() > 0 ? c.getString(c.getColumnIndex(html)) : null;
        c.close();
        return s;
    }

    /**
     * Delete prefix.
     *
     * @param item
     *      l'élément
     * @return the string
     */
    public String deletePrefix(String item) {
        // Removes each of the seventeen literal prefixes SPE27_ to SPE43_ wherever it occurs in
        // the string, not only at the start. For example, "SPE30_B01AC06" becomes "B01AC06", and a
        // string with none of them comes back unchanged.
        return item.replace("SPE27_", "").replace("SPE28_", "").replace("SPE29_", "").replace("SPE30_", "")
                .replace("SPE31_", "").replace("SPE32_", "").replace("SPE33_", "").replace("SPE34_", "")
                .replace("SPE35_", "").replace("SPE36_", "").replace("SPE37_", "").replace("SPE38_", "")
                .replace("SPE39_", "").replace("SPE40_", "").replace("SPE41_", "").replace("SPE42_", "")
                .replace("SPE43_", "");
    }

    /**
     * Gets the medicament real identifiant.
     *
     * @param id
     *      le id
     * @return the medicament real identifiant
     */
    public String getMedicamentRealIdentifiant(String id) {

        String retour = null;

        // The bound pattern '%' || ? matches any identifiant that ends with the stripped id. So
        // "SPE31_X" and "SPE40_X" both match a request for "SPE30_X" once the prefix is gone.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + identifiant + " FROM " + tableMedicaments + " WHERE " + identifiant + " like '%' || ?",
                new String[] { deletePrefix(id) });
        c.moveToFirst();

        // No match leaves retour null. A single match returns that full identifiant with its own
        // prefix.
        if (c.getCount() > 0) {
            retour = c.getString(c.getColumnIndex(identifiant));

            // moveToNext succeeds only when a second row exists, so two or more ends-with matches
            // give the literal "AMBIGU" instead of an id. Callers must test for that value as well
            // as for null.
            if (c.moveToNext()) {
                if (c.getCount() > 0) {
                    retour = "AMBIGU";
                }
            }
        }

        return retour;
    }

    /**
     * Gets the dci real identifiant.
     *
     * @param id
     *      le id
     * @return the dci real identifiant
     */
    public String getDciRealIdentifiant(String id) {

        String retour = null;

        // Same ends-with resolution as getMedicamentRealIdentifiant, applied to DefDCI. The result
        // is null, one full identifiant, or "AMBIGU".
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + identifiant + " FROM " + tableDCI + " WHERE " + identifiant + " like '%' || ?",
                new String[] { deletePrefix(id) });
        c.moveToFirst();

        if (c.getCount() > 0) {
            retour = c.getString(c.getColumnIndex(identifiant));

            if (c.moveToNext()) {
                if (c.getCount() > 0) {
                    retour = "AMBIGU";
                }
            }
        }

        return retour;
    }

    /**
     * Gets the dCI titre.
     *
     * @param id
     *      le id
     * @return the dCI titre
     */
    public String getDCITitre(String id) {
        // Searches Medicaments, then DefDCI, then Classe. The nested checks mean the empty string
        // is returned only after all three tables miss.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + titre + " FROM " + tableMedicaments + " WHERE " + identifiant + " = ?", new String[] { id });
        if (c.getCount() <= 0) {
            c.close();
            c = this.getReadableDatabase().rawQuery(
                    "SELECT " + titre + " FROM " + tableDCI + " WHERE " + identifiant + " = ?", new String[] { id });
            if (c.getCount() <= 0) {
                c.close();
                c = this.getReadableDatabase().rawQuery(
                        "SELECT " + titre + " FROM " + tableClasses + " WHERE " + identifiant + " = ?", new String[] { id });
            }
            // With the early return for a triple miss, firstString below always receives a cursor
            // with at least one row.
            if (c.getCount() <= 0) {
                c.close();
                return "";
            }
        }
        return firstString(c, titre);
    }

    /**
     * Gets the classe real identifiant.
     *
     * @param id
     *      le id
     * @return the classe real identifiant
     */
    public String getClasseRealIdentifiant(String id) {

        String retour = null;

        // Same ends-with lookup over Classe identifiants. Prefixes listed in deletePrefix are
        // stripped from the argument before binding.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + identifiant + " FROM " + tableClasses + " WHERE " + identifiant + " like '%' || ?",
                new String[] { deletePrefix(id) });
        c.moveToFirst();

        if (c.getCount() > 0) {
            retour = c.getString(c.getColumnIndex(identifiant));

            if (c.moveToNext()) {
                if (c.getCount() > 0) {
                    retour = "AMBIGU";
                }
            }
        }

        return retour;
    }

    /**
     * Gets the parent medicaments.
     *
     * @param id
     *      le id
     * @return the parent medicaments
     */
    // Remonte jusqu'à l'id de la spécialité
    public List<String> getParentMedicaments(String id) {
        // Walks up like getParentDCIs, but the first lookup tries only Medicaments and DefDCI. An
        // id that exists only in Classe therefore gives [id] alone.
        List<String> tmp = new ArrayList<String>();
        tmp.add(0, id);
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + id_super + " FROM " + tableMedicaments + " WHERE " + identifiant + " = ?", new String[] { id });
        // Only when the id is not a medicine does the DCI table supply its parent. From there the
        // loop climbs through DefDCI and Classe until it reaches a specialty id.
        if (c.getCount() <= 0) {
            c.close();
            c = this.getReadableDatabase().rawQuery(
                    "SELECT " + id_super + " FROM " + tableDCI + " WHERE " + identifiant + " = ?", new String[] { id });
        }
        c.moveToFirst();
        int count = c.getCount();
        String sup = count > 0 ? c.getString(c.getColumnIndex(id_super)) : "";
        c.close();

        while (count > 0 && !isSpecialite(sup)) {
            tmp.add(0, sup);
            c = this.getReadableDatabase().rawQuery(
                    "SELECT " + id_super + " FROM " + tableDCI + " WHERE " + identifiant + " = ?", new String[] { sup });
            if (c.getCount() <= 0) {
                c.close();
                c = this.getReadableDatabase().rawQuery(
                        "SELECT " + id_super + " FROM " + tableClasses + " WHERE " + identifiant + " = ?",
                        new String[] { sup });
            }
            c.moveToFirst();
            count = c.getCount();
            sup = count > 0 ? c.getString(c.getColumnIndex(id_super)) : "";
            c.close();
        }
        return tmp;
    }

    /**
     * Gets the abrev alpha.
     *
     * @return the abrev alpha
     */
    public char[] getAbrevAlpha() {
        // Takes the first character of each abbreviation, upper-cased, and keeps each letter once.
        // The alias reuses the column name abv, so the ORDER BY sorts these one-letter values.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT DISTINCT SUBSTR(UPPER(" + abv + "),1,1) AS " + abv + " FROM " + tableAbreviations + " ORDER BY "
                        + abv, null);
        // The array is sized from the count of distinct letters, and the loop fills it one slot
        // per row in the query's order.
        char[] ret = new char[c.getCount()];
        c.moveToFirst();
        int i = 0;
        while (!c.isAfterLast()) {
            ret[i] = c.getString(c.getColumnIndex(abv)).charAt(0);
            i++;
            c.moveToNext();
        }
        c.close();
        return ret;
    }

    /**
     * Gets the abrev.
     *
     * @return the abrev
     */
    public Cursor getAbrev() {
        // Sorts by the upper-cased abbreviation, so "mg" and "MG" group together. The caller must
        // close the cursor.
        return this.getReadableDatabase().rawQuery("SELECT " + abv + ", " + def + " FROM " + tableAbreviations
                + " ORDER BY UPPER(" + abv + ")", null);
    }

    /**
     * Gets the abrev all.
     *
     * @return the abrev all
     */
    public TreeMap<String, List<String>> getAbrevAll() {
        // Passing an empty fragment turns highlighting off, and abv is the sort field. As a
        // result, a header entry such as "&21;A" is placed in both the abv and def lists each time
        // the first letter changes.
        return cursorToList(getAbrev(), new String[] { abv, def }, "", abv);
    }

    /**
     * Gets the tableau.
     *
     * @param id
     *      le id
     * @return the tableau
     */
    public String getTableau(String id) {
        // firstString expects the table id to exist; a missing id makes it throw rather than
        // return null.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + html + " FROM " + tableTableau + " WHERE " + identifiant + " = ?", new String[] { id });
        return firstString(c, html);
    }

    /**
     * Gets the note.
     *
     * @param id
     *      le id
     * @return the note
     */
    public String getNote(String id) {
        // Same single-row read as getTableau, over the contenu column of Note.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + contenu + " FROM " + tableNote + " WHERE " + identifiant + " = ?", new String[] { id });
        return firstString(c, contenu);
    }

    /**
     * Gets the conference.
     *
     * @param id
     *      le id
     * @return the conference
     */
    public String getConference(String id) {
        // Reads contenu from the Conference table; as with the other firstString lookups, the id
        // must exist.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + contenu + " FROM " + tableConference + " WHERE " + identifiant + " = ?",
                new String[] { id });
        return firstString(c, contenu);

    }

    /**
     * Gets the recherche alpha.
     *
     * @param boutDeMot
     *      le bout de mot
     * @param typeRech
     *      le type rech
     * @return the recherche alpha
     */
    public char[] getRechercheAlpha(String boutDeMot, int typeRech) {
        boutDeMot = boutDeMot.replace("'", "''");
        Cursor c;
        // typeRech 2 limits the letters to pathologies attached to a specialty, 3 to classes with
        // no TypeSuper filter, and 4 to DCI entries plus medicines. 5 and any other value cover
        // all four tables.
        switch (typeRech) {
            case 2:
                c = this.getReadableDatabase()
                        .rawQuery(
                                "SELECT SUBSTR(" + titre + ",1,1) AS " + titre
                                        + " FROM " + tablePathologies + " WHERE (" + titre + " LIKE '%" + boutDeMot
                                        + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE)
                                        + "%' COLLATE LOCALIZED) AND " + titre + " != '' AND " + typeSuper + "='"
                                        + tableSpecialites + "'"
                                        + " ORDER BY " + titre + " COLLATE LOCALIZED", null);
                break;
            case 3:
                c = this.getReadableDatabase().rawQuery(
                        "SELECT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM " + tableClasses + " WHERE (" + titre
                                + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '' "
                                + "ORDER BY " + titre + " COLLATE LOCALIZED", null);
                break;
            case 4:
                c = this
                        .getReadableDatabase()
                        .rawQuery(
                                "SELECT DISTINCT " + titre + " FROM (SELECT SUBSTR(" + titre + ",1,1) AS " + titre
                                        + " FROM " + tableDCI + " WHERE (" + titre + " LIKE '%" + boutDeMot
                                        + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '' "
                                        + "UNION ALL " + "SELECT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM "
                                        + tableMedicaments + " WHERE (" + titre + " LIKE '%" + boutDeMot
                                        + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '' "
                                        + "ORDER BY " + titre + " COLLATE LOCALIZED)", null);
                break;
            case 5:
            default:
                c = this
                        .getReadableDatabase()
                        .rawQuery(
                                "SELECT DISTINCT " + titre + " FROM (SELECT SUBSTR(" + titre + ",1,1) AS " + titre
                                        + " FROM " + tablePathologies + " WHERE (" + titre + " LIKE '%" + boutDeMot
                                        + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '' "
                                        + "AND " + typeSuper + "='" + tableSpecialites + "' " + "UNION ALL "
                                        + "SELECT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM " + tableClasses + " "
                                        + "WHERE (" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR "
                                        + recherche + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE)
                                        + "%' COLLATE LOCALIZED) AND " + titre + " != '' " + "UNION ALL "
                                        + "SELECT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM " + tableDCI + " "
                                        + "WHERE (" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR "
                                        + recherche + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' "
                                        + "COLLATE LOCALIZED) AND " + titre + " != '' " + "UNION ALL " + "SELECT "
                                        + "SUBSTR(" + titre + ",1,1) AS " + titre + " FROM " + tableMedicaments + " "
                                        + "WHERE (" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR "
                                        + recherche + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' "
                                        + "COLLATE LOCALIZED) AND " + titre + " != '' "
                                        + "ORDER BY " + titre + " COLLATE LOCALIZED)", null);
                break;
        }
        // Cases 2 and 3 select without DISTINCT, so the same letter can arrive many times; the
        // loop below keeps only its first occurrence.
        c.moveToFirst();
        List<Character> tmp = new ArrayList<Character>();
        while (!c.isAfterLast()) {
            // Letters are compared after accent removal but before any case change. "É" and "E"
            // therefore fold into one 'E', while a lower-case first letter stays separate from its
            // capital. Each row's first character is read this way, so every title reaching this
            // point must be non-empty, which the "!= ''" filters ensure.
            if (tmp.indexOf(removeAccents(c.getString(c.getColumnIndex(titre))).charAt(0)) == -1) {
                tmp.add(removeAccents(c.getString(c.getColumnIndex(titre))).charAt(0));
            }
            c.moveToNext();
        }
        c.close();
        // Copies the distinct letters in the order they were first seen, which is the LOCALIZED
        // title order of the query.
        char ret[] = new char[tmp.size()];
        for (int i = 0; i < tmp.size(); i++) {
            ret[i] = tmp.get(i);
        }
        return ret;
    }

    /**
     * Gets the recherche.
     *
     * @param boutDeMot
     *      le bout de mot
     * @param typeRech
     *      le type rech
     * @return the recherche
     */
    public Cursor getRecherche(String boutDeMot, int typeRech) {
        // As in getDCINC, spaces are removed before quote doubling, so multi-word input is matched
        // as one run of letters.
        boutDeMot = boutDeMot.replace(" ", "").replace("'", "''");
        Cursor c;
        // All arms return the same six columns in the same order: id, title, nomSpecialite,
        // aUnDoublon, a text type ('2' pathology, '3' class, '4' DCI or medicine), and
        // Acces_gratuit. UNION ALL needs this alignment. Pathologies and medicines supply empty
        // text for the two columns they lack. Case 4 also lists classes, tagged '3', next to DCI
        // entries and medicines.
        switch (typeRech) {
            case 2:
                c = this.getReadableDatabase()
                        .rawQuery(
                                "SELECT "
                                        + identifiant
                                        + ", "
                                        + titre
                                        + ", '' AS "
                                        + nomSpecialite
                                        + ", '' AS "
                                        + aUnDoublon
                                        + ",'2' AS "
                                        + type
                                        + ", "
                                        + accesGratuit
                                        + " FROM "
                                        + tablePathologies
                                        + " WHERE "
                                        + "(" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche
                                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) "
                                        + "AND " + titre + " != '' " + "AND " + typeSuper + "='" + tableSpecialites + "' "
                                        + "ORDER BY " + titre + " COLLATE LOCALIZED", null);
                break;
            case 3:
                c = this.getReadableDatabase().rawQuery(
                        "SELECT " + identifiant + ", " + titre + ", " + nomSpecialite + ", " + aUnDoublon + ", "
                                + "'3' AS " + type + ", " + accesGratuit + " FROM " + tableClasses + " WHERE (" + titre
                                + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '' "
                                + "ORDER BY " + titre + " COLLATE LOCALIZED", null);
                break;
            case 4:
                c = this
                        .getReadableDatabase()
                        .rawQuery(
                                "SELECT " + identifiant + ", " + titre + ", " + nomSpecialite + ", " + aUnDoublon + ", "
                                        + "'4' AS " + type + ", " + accesGratuit + " FROM " + tableDCI + " WHERE (" + titre
                                        + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '' "
                                        + "UNION ALL "
                                        + "SELECT " + identifiant + ", " + titre + ", '' AS " + nomSpecialite + ", '' AS "
                                        + aUnDoublon + ", '4' AS " + type + ", " + accesGratuit + " FROM " + tableMedicaments
                                        + " WHERE "
                                        + "(" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche
                                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND "
                                        + titre + " != '' "
                                        + "UNION ALL "
                                        + "SELECT DISTINCT " + identifiant + ", " + titre + ", '' AS " + nomSpecialite
                                        + ", '' AS "
                                        + aUnDoublon + ", '3' AS " + type + ", " + accesGratuit + " FROM " + tableClasses
                                        + " WHERE "
                                        + "(" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche
                                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND "
                                        + titre + " != '' "
                                        + "ORDER BY " + titre + " COLLATE LOCALIZED", null);
                break;
            case 5:
            default:
                c = this
                        .getReadableDatabase()
                        .rawQuery(
                                "SELECT " + identifiant + ", " + titre + ", '' AS " + nomSpecialite + ", '' AS "
                                        + aUnDoublon + ", '2' AS " + type + ", " + accesGratuit + " FROM "
                                        + tablePathologies + " WHERE (" + titre + " LIKE '%" + boutDeMot
                                        + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '' "
                                        + "AND " + typeSuper + "='" + tableSpecialites + "' "
                                        + "UNION ALL "
                                        + "SELECT DISTINCT " + identifiant + ", " + titre + ", " + nomSpecialite + ", "
                                        + aUnDoublon + ", '3' AS " + type + ", " + accesGratuit + " FROM " + tableClasses
                                        + " WHERE "
                                        + "(" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche
                                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND "
                                        + titre + " != '' "
                                        + "UNION ALL "
                                        + "SELECT DISTINCT " + identifiant + ", " + titre + ", " + nomSpecialite + ", "
                                        + aUnDoublon + ", '4' AS " + type + ", " + accesGratuit + " FROM " + tableDCI
                                        + " WHERE (" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR "
                                        + recherche + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' "
                                        + "COLLATE LOCALIZED) "
                                        + "AND " + titre + " != '' "
                                        + "UNION ALL "
                                        + "SELECT " + identifiant + ", " + titre + ", '' AS " + nomSpecialite + ", '' AS "
                                        + aUnDoublon + ", '4' AS " + type + ", " + accesGratuit + " FROM " + tableMedicaments
                                        + " WHERE "
                                        + "(" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche
                                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND "
                                        + titre + " != '' "
                                        + "ORDER BY " + titre + " COLLATE LOCALIZED", null);
                break;
        }
        return c;
    }

    /**
     * Gets the recherche all.
     *
     * @param boutDeMot
     *      le bout de mot
     * @param typeRech
     *      le type rech
     * @return the recherche all
     */
    public TreeMap<String, List<String>> getRechercheAll(String boutDeMot, int typeRech) {
        // The six lists follow the field order given here, and each receives the same letter
        // headers. Only Titre gets highlighted, because it is the sort field.
        return cursorToList(getRecherche(boutDeMot, typeRech), new String[] { identifiant, titre, type, accesGratuit,
                aUnDoublon, nomSpecialite }, boutDeMot, titre);
    }

    /**
     * Gets the pathologies alpha.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the pathologies alpha
     */
    public char[] getPathologiesAlpha(String boutDeMot) {
        boutDeMot = boutDeMot.replace(" ", "").replace("'", "''");
        // Takes DISTINCT first characters of pathologies under a specialty that match the
        // fragment, with spaces already removed. Empty titles are not filtered here, so this
        // relies on every such pathology having a non-empty title for the charAt(0) call below.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT DISTINCT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM " + tablePathologies + " WHERE (UPPER("
                        + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR "
                        + recherche + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND "
                        + typeSuper + "='" + tableSpecialites + "'" + " ORDER BY "
                        + titre + " COLLATE LOCALIZED", null);
        c.moveToFirst();
        List<Character> tmp = new ArrayList<Character>();
        while (!c.isAfterLast()) {
            if (tmp.indexOf(removeAccents(c.getString(c.getColumnIndex(titre))).charAt(0)) == -1) {
                tmp.add(removeAccents(c.getString(c.getColumnIndex(titre))).charAt(0));
            }
            c.moveToNext();
        }
        c.close();
        char ret[] = new char[tmp.size()];
        for (int i = 0; i < tmp.size(); i++) {
            ret[i] = tmp.get(i);
        }
        return ret;
    }

    /**
     * Gets the pathologies.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the pathologies
     */
    public Cursor getPathologies(String boutDeMot) {
        boutDeMot = boutDeMot.replace("'", "''");
        // Lists pathologies attached directly to a specialty, with trimmed non-empty titles,
        // matched against the upper-cased title or Recherche. This is the same set whose initials
        // getPathologiesAlpha returns.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT DISTINCT " + identifiant + ", TRIM(" + titre + ") AS " + titre + ", " + accesGratuit + " FROM "
                        + tablePathologies + " WHERE " + titre + " <> '' AND (UPPER(" + titre + ") LIKE '%"
                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + typeSuper + "='"
                        + tableSpecialites + "'"
                        + " ORDER BY " + titre + " COLLATE LOCALIZED", null);
        return c;
    }

    /**
     * Gets the pathologies all.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the pathologies all
     */
    public TreeMap<String, List<String>> getPathologiesAll(String boutDeMot) {
        // Three aligned lists (id, title, Acces_gratuit) with letter headers inserted where the
        // first letter of the title changes.
        return cursorToList(getPathologies(boutDeMot), new String[] { identifiant, titre, accesGratuit }, boutDeMot,
                titre);
    }

    /**
     * Gets the classes alpha.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the classes alpha
     */
    public char[] getClassesAlpha(String boutDeMot) {
        boutDeMot = boutDeMot.replace("'", "''");
        // Uses the same filters as getClasses (non-empty title, TypeSuper 'Specialite'), so these
        // letters correspond to the headers that getClassesAll produces for the same fragment.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT DISTINCT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM " + tableClasses + " WHERE " + titre
                        + " <> '' AND (UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR "
                        + recherche + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' "
                        + "COLLATE LOCALIZED) AND " + typeSuper + " = '" + tableSpecialites + "' " + "ORDER BY "
                        + titre + " COLLATE LOCALIZED", null);
        c.moveToFirst();
        List<Character> tmp = new ArrayList<Character>();
        while (!c.isAfterLast()) {
            if (tmp.indexOf(removeAccents(c.getString(c.getColumnIndex(titre))).charAt(0)) == -1) {
                tmp.add(removeAccents(c.getString(c.getColumnIndex(titre))).charAt(0));
            }
            c.moveToNext();
        }
        c.close();
        char ret[] = new char[tmp.size()];
        for (int i = 0; i < tmp.size(); i++) {
            ret[i] = tmp.get(i);
        }
        return ret;
    }

    /**
     * Gets the medicaments alpha.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the medicaments alpha
     */
    public char[] getMedicamentsAlpha(String boutDeMot) {
        boutDeMot = boutDeMot.replace(" ", "").replace("'", "''");
        // Each arm already returns distinct initials. The outer DISTINCT then collapses a letter
        // present in both DefDCI and Medicaments, and the Java loop below folds accented initials
        // into their base letters.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT DISTINCT " + titre + " FROM (SELECT DISTINCT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM "
                        + tableDCI + " WHERE (" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche
                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '' "
                        + "UNION ALL "
                        + "SELECT DISTINCT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM " + tableMedicaments
                        + " WHERE (" + titre + " LIKE '%" + boutDeMot + "%' COLLATE LOCALIZED OR " + recherche
                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) AND " + titre + " != '') "
                        + "ORDER BY " + titre + " COLLATE LOCALIZED", null);
        c.moveToFirst();
        List<Character> tmp = new ArrayList<Character>();
        while (!c.isAfterLast()) {
            if (tmp.indexOf(removeAccents(c.getString(c.getColumnIndex(titre))).charAt(0)) == -1) {
                tmp.add(removeAccents(c.getString(c.getColumnIndex(titre))).charAt(0));
            }
            c.moveToNext();
        }
        c.close();
        char ret[] = new char[tmp.size()];
        for (int i = 0; i < tmp.size(); i++) {
            ret[i] = tmp.get(i);
        }
        return ret;
    }

    /**
     * Gets the list dci.
     *
     * @param id
     *      le id
     * @return the list dci
     */
    // Le paramètre <id> doit être le couple ATC5/code pathologie
    // Fonctionne en ajoutant les généricables de spécialité à la fin de chaque
    // codes d'ATC7 de classe.
    public List<List<String>> getListDCI(String id) {
        // Every DCI row directly under id is tagged with type "1". The same cursor is drained
        // three times, which works because cursorToList calls moveToFirst at the start of each
        // pass.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + identifiant + ", " + titre + ", 1 AS " + type + " FROM " + tableDCI + " WHERE " + id_super
                        + " = ?", new String[] { id });
        List<String> dciId = cursorToList(c, identifiant);
        List<String> dciTitre = cursorToList(c, titre);
        List<String> dciType = cursorToList(c, type);
        c.close();

        // Walks the DCI indexes from the last one down to the first. Inserting a DCI's medicines
        // right after it therefore never shifts the positions of the DCI entries still to be
        // processed. Example: DCI [D1, D2]; at i = 1, D2's medicine m gives [D1, D2, m]; at i = 0,
        // D1's medicines a and b give [D1, a, b, D2, m].
        for (int i = dciId.size() - 1; i >= 0; i--) {
            Cursor c2 = this.getReadableDatabase().rawQuery(
                    "SELECT " + identifiant + ", " + titre + ", 2 AS " + type + " FROM " + tableMedicaments + " "
                            + "WHERE id_super = ?", new String[] { dciId.get(i) });
            // All three lists receive the same number of rows at the same position, so the id,
            // title and type at a given index describe the same row. Medicine rows are tagged "2".
            dciId.addAll(i + 1, cursorToList(c2, identifiant));
            dciTitre.addAll(i + 1, cursorToList(c2, titre));
            dciType.addAll(i + 1, cursorToList(c2, type));
            c2.close();
        }

        // The outer list always holds exactly three lists, in this order: ids, titles, types.
        List<List<String>> tmp = new ArrayList<List<String>>();
        tmp.add(dciId);
        tmp.add(dciTitre);
        tmp.add(dciType);
        return tmp;
    }

    /**
     * Gets the classe html.
     *
     * @param id
     *      le id
     * @return the classe html
     */
    public String getClasseHtml(String id) {
        Cursor c = this
                .getReadableDatabase()
                .rawQuery("SELECT " + html + " FROM " + tableClasses + " WHERE " + identifiant + " = ?", new String[] { id });
        c.moveToFirst();
        String s = c.getCount() > 0 ? c.getString(c.getColumnIndex(html)) : null;
        c.close();
        return s;
    }

    /**
     * Creates the table fav.
     */
    private void createTableFav() {
        // identifiant is the primary key, so a given id can be stored only once. The type is
        // stored as an INTEGER.
        this.getWritableDatabase().execSQL(
                "CREATE TABLE IF NOT EXISTS " + tableFavoris + "(" + identifiant + " TEXT NOT NULL, " + "" + type
                        + " INTEGER NOT NULL, PRIMARY KEY(" + identifiant + "))");
        // close() shuts the helper's database. The next getReadableDatabase or getWritableDatabase
        // call opens it again, so each favourites operation starts on a freshly opened connection.
        this.close();
    }

    /**
     * Checks if is in fav.
     *
     * @param id
     *      le id
     * @return true, if is in fav
     */
    public boolean isInFav(String id) {
        // Makes sure the table exists first, so the check also works before any favourite has been
        // saved.
        this.createTableFav();
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + identifiant + " FROM " + tableFavoris + " WHERE " + identifiant + "=?", new String[] { id });
        return hasRows(c);
    }

    /**
     * Adds the fav.
     *
     * @param id
     *      le id
     * @param type
     *            le type
     */
    public void addFav(String id, int type) {
        this.createTableFav();
        // Inserting only when the id is absent keeps a second add from breaking the primary key. A
        // second add with a different type keeps the type stored first.
        if (!isInFav(id)) {
            // The two values bind to the columns in table order, identifiant then type. The int is
            // passed as text, and SQLite stores it as an integer because of the column's INTEGER
            // affinity.
            this.getWritableDatabase().execSQL("INSERT INTO " + tableFavoris + " VALUES(?,?)",
                    new Object[] { id, String.valueOf(type) });
        }
        // Closing here matches the close in createTableFav, so the database is reopened by the
        // next call.
        this.close();
    }

    /**
     * Gets the fav type.
     *
     * @param id
     *      le id
     * @return the fav type
     */
    public int getFavType(String id) {
        this.createTableFav();
        // Zero is the answer for an id that is not a favourite, since no stored type is read in
        // that case.
        int tmp = 0;
        if (this.isInFav(id)) {
            Cursor c = this.getReadableDatabase().rawQuery(
                    "SELECT " + type + " FROM " + tableFavoris + " WHERE " + identifiant + "=?", new String[] { id });
            c.moveToFirst();
            // The stored integer is read back as text and parsed, which gives the same number that
            // addFav wrote.
            tmp = Integer.parseInt(c.getString(c.getColumnIndex(type)));
            c.close();
        }
        return tmp;
    }

    /**
     * Removes the fav.
     *
     * @param id
     *      le id
     */
    public void removeFav(String id) {
        this.createTableFav();
        if (this.isInFav(id)) {
            // The delete runs only for an id that is present; removing an absent id does nothing
            // apart from the table check and the close.
            this.getWritableDatabase().execSQL("DELETE FROM " + tableFavoris + " WHERE " + identifiant + "=?",
                    new Object[] { id });
        }
        this.close();

    }

    /**
     * Gets the favoris alpha.
     *
     * @param boutDeMot
     *      le bout de mot
     * @param filtre
     *      le filtre
     * @return the favoris alpha
     */
    public char[] getFavorisAlpha(String boutDeMot, int filtre) {
        this.createTableFav();
        boutDeMot = boutDeMot.replace("'", "''");
        Cursor c;
        // filtre 2 draws initials from favourite pathologies, 4 from favourite classes, DCI
        // entries and medicines, and 5 or any other value from all four tables.
        switch (filtre) {
            case 2:
                // The comma join with Favoris carries no equality on identifiant. Each matching
                // pathology therefore appears once per favourites row, and the outer DISTINCT and
                // the Java dedupe below fold those repeats into one letter each.
                c = this.getReadableDatabase().rawQuery("SELECT DISTINCT " + titre + " FROM (SELECT SUBSTR(" + titre
                        + ",1,1) AS " + titre + " FROM " + tableFavoris + ", " + tablePathologies + " WHERE "
                        + tablePathologies + "." + identifiant + " IN (SELECT " + identifiant
                        + " FROM " + tableFavoris + ") AND (UPPER(" + titre + ") LIKE '%"
                        + boutDeMot.toUpperCase(Locale.FRANCE)
                        + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE)
                        + "%' COLLATE LOCALIZED)) ORDER BY " + titre + " COLLATE LOCALIZED", null);
                break;
            case 4:
                // Each arm keeps rows of its own table whose id is in Favoris and whose
                // upper-cased title or Recherche contains the fragment. The outer DISTINCT merges
                // letters shared between classes, DCI entries and medicines.
                c = this
                        .getReadableDatabase()
                        .rawQuery(
                                "SELECT DISTINCT " + titre + " FROM (SELECT SUBSTR(" + titre + ",1,1) AS " + titre
                                        + " FROM "
                                        + tableFavoris + ", " + tableClasses + " WHERE " + tableClasses + "." + identifiant
                                        + " IN (SELECT identifiant FROM " + tableFavoris + ") AND " + "(UPPER("
                                        + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) "
                                        + "UNION ALL " + "SELECT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM "
                                        + tableFavoris + ", " + tableDCI + " WHERE "
                                        + tableDCI + "." + identifiant + " IN (SELECT identifiant FROM "
                                        + tableFavoris + ") AND " + "(UPPER(" + titre
                                        + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) " + "UNION ALL "
                                        + "SELECT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM " + tableFavoris + ", "
                                        + tableMedicaments + " WHERE " + tableMedicaments + "." + identifiant
                                        + " IN (SELECT identifiant FROM "
                                        + tableFavoris + ") AND (UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE)
                                        + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED)) "
                                        + "ORDER BY " + titre + " COLLATE LOCALIZED", null);
                break;
            case 5:
            default:
                // Adds the pathology arm to the three arms of filter 4. Like the other cases, it
                // yields first letters that are then folded by accent removal below.
                c = this
                        .getReadableDatabase()
                        .rawQuery(
                                "SELECT DISTINCT " + titre + " FROM (SELECT SUBSTR(" + titre + ",1,1) AS " + titre
                                        + " FROM "
                                        + tableFavoris + ", " + tablePathologies + " WHERE " + tablePathologies
                                        + "." + identifiant + " IN (SELECT " + identifiant + " FROM " + tableFavoris
                                        + ") AND "
                                        + "(UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE)
                                        + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE)
                                        + "%' COLLATE LOCALIZED) "
                                        + "UNION ALL "
                                        + "SELECT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM " + tableFavoris + ", "
                                        + tableClasses + " WHERE "
                                        + tableClasses + "." + identifiant + " IN (SELECT identifiant FROM " + tableFavoris
                                        + ") AND "
                                        + "(UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) "
                                        + "UNION ALL "
                                        + "SELECT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM " + tableFavoris + ", "
                                        + tableDCI + " WHERE "
                                        + tableDCI + "." + identifiant + " IN (SELECT identifiant FROM " + tableFavoris + ") AND "
                                        + "(UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche
                                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) "
                                        + "UNION ALL "
                                        + "SELECT SUBSTR(" + titre + ",1,1) AS " + titre + " FROM "
                                        + tableFavoris + ", " + tableMedicaments + " WHERE " + tableMedicaments + "."
                                        + identifiant + " IN (SELECT identifiant FROM "
                                        + tableFavoris + ") AND " + "(UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE)
                                        + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED)) "
                                        + "ORDER BY " + titre + " COLLATE LOCALIZED", null);
                break;
        }
        c.moveToFirst();
        List<Character> tmp = new ArrayList<Character>();
        while (!c.isAfterLast()) {
            if (tmp.indexOf(removeAccents(c.getString(c.getColumnIndex(titre))).charAt(0)) == -1) {
                tmp.add(removeAccents(c.getString(c.getColumnIndex(titre))).charAt(0));
            }
            c.moveToNext();
        }
        c.close();
        char ret[] = new char[tmp.size()];
        for (int i = 0; i < tmp.size(); i++) {
            ret[i] = tmp.get(i);
        }
        return ret;
    }

    /**
     * Gets the favoris.
     *
     * @param boutDeMot
     *      le bout de mot
     * @param filtre
     *      le filtre
     * @return the favoris
     */
    private Cursor getFavoris(String boutDeMot, int filtre) {
        this.createTableFav();
        boutDeMot = boutDeMot.replace("'", "''");
        Cursor c;
        // Unlike getFavorisAlpha, every arm here also joins Favoris.identifiant to the table's
        // identifiant. Each favourite therefore gives one row carrying its stored type, title,
        // nomSpecialite, aUnDoublon and Acces_gratuit.
        switch (filtre) {
            case 2:
                // Pathologies lack the specialty-name and duplicate columns, so the query fills
                // them with '' and 0. This keeps the columns in line with the other filters.
                c = this.getReadableDatabase().rawQuery(
                        "SELECT DISTINCT " + tableFavoris + "." + identifiant + " AS " + identifiant + ", "
                                + tableFavoris + "." + type + " AS " + type + ", " + tablePathologies + "." + titre + " AS " + titre + ", "
                                + "'' AS " + nomSpecialite + ", 0 AS " + aUnDoublon + " ," + accesGratuit + " FROM " + tableFavoris + ", "
                                + tablePathologies + " WHERE " + tablePathologies + "." + identifiant
                                + " IN (SELECT " + identifiant + " FROM " + tableFavoris
                                + ") AND "
                                + tableFavoris + "." + identifiant + "=" + tablePathologies + "." + identifiant + " AND "
                                + "(UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE)
                                + "%' COLLATE LOCALIZED OR "
                                + recherche + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) "
                                + "ORDER BY " + titre + " COLLATE LOCALIZED", null);
                break;
            case 4:
                // Classes also receive '' and 0 for the two missing columns. DCI and medicine arms
                // read their own nomSpecialite and aUnDoublon, so all three arms share one column
                // layout for UNION ALL.
                c = this
                        .getReadableDatabase()
                        .rawQuery(
                                "SELECT DISTINCT "
                                        + tableFavoris + "."
                                        + identifiant + " AS " + identifiant + ", "
                                        + tableFavoris + "."
                                        + type + " AS " + type + ", " + tableClasses + "."
                                        + titre + " AS " + titre + ", " + "'' AS "
                                        + nomSpecialite + ", 0 AS " + aUnDoublon + " ," + accesGratuit + " FROM "
                                        + tableFavoris + ", "
                                        + tableClasses + " WHERE " + tableClasses + "."
                                        + identifiant + " IN (SELECT " + identifiant
                                        + " FROM " + tableFavoris + ") AND "
                                        + tableFavoris + "." + identifiant + "=" + tableClasses + "."
                                        + identifiant + " AND " + "(UPPER("
                                        + titre + ") LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR "
                                        + recherche + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' "
                                        + "COLLATE LOCALIZED) "
                                        + "UNION ALL "
                                        + "SELECT DISTINCT "
                                        + tableFavoris + "." + identifiant + " AS "
                                        + identifiant + ", " + tableFavoris + "." + type + " AS " + type + ", "
                                        + tableDCI + "." + titre + " AS " + titre + ", " + tableDCI + "." + nomSpecialite + ", "
                                        + tableDCI + "." + aUnDoublon + " ," + accesGratuit + " FROM " + tableFavoris + ", "
                                        + tableDCI + " WHERE " + tableDCI + "." + identifiant + " IN (SELECT " + identifiant
                                        + " FROM " + tableFavoris + ") AND " + tableFavoris + "." + identifiant + "=" + tableDCI
                                        + "." + identifiant + " AND "
                                        + "(UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE)
                                        + "%' COLLATE LOCALIZED "
                                        + "OR " + recherche + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE)
                                        + "%' COLLATE " + "LOCALIZED) "
                                        + "UNION ALL "
                                        + "SELECT DISTINCT " + tableFavoris + "." + identifiant + " AS " + identifiant + ", "
                                        + tableFavoris + "." + type + " AS " + type + ", " + tableMedicaments + "." + titre + " AS "
                                        + titre + ", "
                                        + tableMedicaments + "." + nomSpecialite + ", " + tableMedicaments + "." + aUnDoublon
                                        + " ," + accesGratuit + " FROM " + tableFavoris + ", " + tableMedicaments + " WHERE "
                                        + tableMedicaments + "." + identifiant + " IN (SELECT " + identifiant + " FROM "
                                        + tableFavoris + ") AND "
                                        + tableFavoris + "." + identifiant + "=" + tableMedicaments + "."
                                        + identifiant + " AND (UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR "
                                        + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) " + "ORDER BY " + titre
                                        + " COLLATE " + "LOCALIZED", null);
                break;
            case 5:
            default:
                // Uses the layout of filter 4 with a pathology arm in front. The merged rows are
                // sorted by title, which is what cursorToList needs to place letter headers.
                c = this
                        .getReadableDatabase()
                        .rawQuery(
                                "SELECT DISTINCT "
                                        + tableFavoris + "." + identifiant + " AS "
                                        + identifiant + ", " + tableFavoris + "." + type + " AS " + type + ", " + tablePathologies
                                        + "." + titre + " AS " + titre + ", '' AS "
                                        + nomSpecialite + ", 0 AS " + aUnDoublon + " ," + accesGratuit + " FROM " + tableFavoris + ", "
                                        + tablePathologies + " " + "WHERE " + tablePathologies + "." + identifiant + " IN "
                                        + "(SELECT " + identifiant + " FROM " + tableFavoris + ") AND "
                                        + tableFavoris + "." + identifiant + "=" + tablePathologies + "." + identifiant + " AND "
                                        + "(UPPER(" + titre + ") LIKE "
                                        + "'%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche
                                        + " LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' "
                                        + "COLLATE LOCALIZED) "
                                        + "UNION ALL "
                                        + "SELECT DISTINCT " + tableFavoris + "." + identifiant + " AS " + identifiant + ", "
                                        + tableFavoris + "." + type + " AS " + type + ", " + tableClasses + "." + titre + " AS "
                                        + titre + ", '' AS " + nomSpecialite
                                        + ", 0 AS " + aUnDoublon + " ," + accesGratuit + " FROM " + tableFavoris + ", " + tableClasses
                                        + " WHERE " + tableClasses + "." + identifiant + " IN "
                                        + "(SELECT " + identifiant + " FROM " + tableFavoris + ") AND "
                                        + tableFavoris + "." + identifiant + "=" + tableClasses + "." + identifiant + " AND (UPPER("
                                        + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche
                                        + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) " + "UNION ALL "
                                        + "SELECT DISTINCT " + tableFavoris + "." + identifiant + " AS " + identifiant + ", "
                                        + tableFavoris + "." + type + " AS " + type + ", " + tableDCI + "." + titre + " AS " + titre
                                        + ", " + tableDCI + "."
                                        + nomSpecialite + ", " + tableDCI + "." + aUnDoublon + " ," + accesGratuit + " FROM "
                                        + tableFavoris + ", " + tableDCI + " "
                                        + "WHERE " + tableDCI + "." + identifiant + " IN (SELECT " + identifiant + " FROM "
                                        + tableFavoris + ") AND "
                                        + tableFavoris + "." + identifiant + "=" + tableDCI + "." + identifiant + " AND (UPPER("
                                        + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR " + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' "
                                        + "COLLATE LOCALIZED) "
                                        + "UNION ALL "
                                        + "SELECT DISTINCT "
                                        + tableFavoris + "." + identifiant + " AS "
                                        + identifiant + ", " + tableFavoris + "." + type + " AS " + type + ", " + tableMedicaments
                                        + "." + titre + " AS " + titre + ", "
                                        + tableMedicaments + "." + nomSpecialite + ", " + tableMedicaments + "." + aUnDoublon + " ,"
                                        + accesGratuit + " FROM "
                                        + tableFavoris + ", " + tableMedicaments + " WHERE " + tableMedicaments + "."
                                        + identifiant + " IN (SELECT " + identifiant
                                        + " FROM " + tableFavoris + ") AND "
                                        + tableFavoris + "." + identifiant + "=" + tableMedicaments + "." + identifiant
                                        + " AND (UPPER(" + titre + ") LIKE '%" + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED OR "
                                        + recherche + " LIKE '%"
                                        + boutDeMot.toUpperCase(Locale.FRANCE) + "%' COLLATE LOCALIZED) " + "ORDER BY " + titre
                                        + " COLLATE LOCALIZED", null);

                break;
        }
        return c;
    }

    /**
     * Gets the favoris titre.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the favoris titre
     */
    public List<String> getFavorisTitre(String boutDeMot) {
        // Always uses filter 5 (all tables). The returned title list includes "&21;" header
        // entries and red highlights of the fragment.
        return cursorToList(getFavoris(boutDeMot, 5), new String[] { titre }, boutDeMot, titre).get(titre);
    }

    /**
     * Gets the favoris id.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the favoris id
     */
    public List<String> getFavorisId(String boutDeMot) {
        // Titre is still the sort field even though only identifiant is requested. Headers are
        // therefore inserted at the same points as in getFavorisTitre, keeping both lists the same
        // length.
        return cursorToList(getFavoris(boutDeMot, 5), new String[] { identifiant }, boutDeMot, titre).get(identifiant);
    }

    /**
     * Gets the favoris type.
     *
     * @param boutDeMot
     *      le bout de mot
     * @return the favoris type
     */
    public List<String> getFavorisType(String boutDeMot) {
        return cursorToList(getFavoris(boutDeMot, 5), new String[] { type }, boutDeMot, titre).get(type);
    }

    /**
     * Gets the favoris all.
     *
     * @param boutDeMot
     *      le bout de mot
     * @param filtre
     *      le filtre
     * @return the favoris all
     */
    public TreeMap<String, List<String>> getFavorisAll(String boutDeMot, int filtre) {
        // The four aligned lists honour the requested filter. The type list holds the value stored
        // by addFav, read back as text.
        return cursorToList(getFavoris(boutDeMot, filtre), new String[] { identifiant, titre, type, accesGratuit },
                boutDeMot, titre);
    }

    /**
     * Checks if is dCI.
     *
     * @param id
     *      le id
     * @return true, if is dCI
     */
    public boolean isDCI(String id) {
        // True when DefDCI has a row with exactly this id. hasRows closes the cursor either way.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + titre + " FROM " + tableDCI + " WHERE " + identifiant + " = ?", new String[] { id });
        return hasRows(c);
    }

    /**
     * Checks if is med.
     *
     * @param id
     *      le id
     * @return true, if is med
     */
    public boolean isMed(String id) {
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + titre + " FROM " + tableMedicaments + " WHERE " + identifiant + " = ?", new String[] { id });
        return hasRows(c);
    }

    /**
     * Checks if is generique by name for def dci.
     *
     * @param name
     *      le nom
     * @param id
     *      le id
     * @return true, if is generique by name for def dci
     */
    public boolean isGeneriqueByNameForDefDCI(String name, String id) {
        // The name is bound, so quotes in it need no doubling. SQLite still reads % and _ inside
        // it as LIKE wildcards, and LIKE ignores ASCII case. The row must also have this exact id
        // and IsGenerique equal to 1.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + titre + " FROM " + tableDCI + " WHERE " + titre + " LIKE '%' || ? || '%' AND " + identifiant
                        + " = ? AND " + isGenerique + " = 1", new String[] { name, id });
        return hasRows(c);
    }

    /**
     * Checks if is generique by name for medicaments.
     *
     * @param name
     *      le nom
     * @param id
     *      le id
     * @return true, if is generique by name for medicaments
     */
    public boolean isGeneriqueByNameForMedicaments(String name, String id) {
        // Applies the same three conditions to Medicaments: the title contains the name, the id
        // matches, and IsGenerique is 1.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT " + titre + " FROM " + tableMedicaments + " WHERE " + titre + " LIKE '%' || ? || '%'"
                        + " AND " + identifiant + " = ? AND " + isGenerique + " = 1", new String[] { name, id });
        return hasRows(c);
    }

    /**
     * Cursor to list.
     *
     * @param c
     *      le curseur
     * @param champ
     *      le champ
     * @return the list
     */
    private List<String> cursorToList(Cursor c, String champ) {
        // Rewinds before reading, so the same cursor can be drained several times, as getListDCI
        // does. This helper never closes the cursor; that stays with the caller.
        c.moveToFirst();
        List<String> tmp = new ArrayList<String>();
        while (!c.isAfterLast()) {
            tmp.add(c.getString(c.getColumnIndex(champ)));
            c.moveToNext();
        }
        return tmp;
    }

    /**
     * Cursor to list, then closes the cursor.
     */
    private List<String> cursorToClosedList(Cursor c, String champ) {
        // Wraps the reading helper for the single-use query cursors so the cursor is closed once
        // its values are copied out.
        List<String> tmp = cursorToList(c, champ);
        c.close();
        return tmp;
    }

    /**
     * Value of the column in the first row, then closes the cursor.
     */
    private String firstString(Cursor c, String champ) {
        // No count check is made. An empty cursor leaves moveToFirst false and getString throws,
        // so every caller must pass a query that returns at least one row.
        c.moveToFirst();
        String s = c.getString(c.getColumnIndex(champ));
        c.close();
        return s;
    }

    /**
     * Checks if the cursor holds a row, then closes it.
     */
    private boolean hasRows(Cursor c) {
        // Only the count is used and no row is read, so the check is valid on an empty result.
        boolean found = c.getCount() > 0;
        c.close();
        return found;
    }

    /**
     * Cursor to item list.
     *
     * @param c
     *      le curseur
     * @param titre
     *      le titre
     * @return the list
     */
    private List<ItemListe> cursorToItemList(Cursor c, String titre) {
        c.moveToFirst();
        List<ItemListe> tmp = new ArrayList<ItemListe>();
        while (!c.isAfterLast()) {
            final ItemListe tmpItemList = new ItemListe(c.getString(c.getColumnIndex(titre)), c.getInt(c
                    .getColumnIndex(accesGratuit)));
            tmp.add(tmpItemList);
            c.moveToNext();
        }
        return tmp;
    }

    /**
     * Cursor to item list.
     *
     * @param c
     *      le curseur
     * @param titre
     *      le titre
     * @param boutDeMot
     *      le bout de mot
     * @return the list
     */
    private List<ItemListe> cursorToItemList(Cursor c, String titre, String boutDeMot) {
        // At PRIMARY strength the French collator ignores case and accents, so the fragment "ecz"
        // matches "Écz" as well as "ECZ".
        Collator coll = Collator.getInstance(Locale.FRANCE);
        coll.setStrength(Collator.PRIMARY);
        c.moveToFirst();
        List<ItemListe> tmp = new ArrayList<ItemListe>();
        while (!c.isAfterLast()) {
            String phr = c.getString(c.getColumnIndex(titre));

            if (!boutDeMot.equals("")) {
                // Slides a window as long as the fragment from the last possible start back to 0.
                // Going backwards means the tags added after position i never move the text still
                // to be checked. For example, "Asthme" with "as" checks positions 4 down to 0 and,
                // at 0, becomes <font color="#FF0000">As</font>thme.
                for (int i = phr.length() - boutDeMot.length(); i >= 0; i--) {
                    // Each window is compared with the collator rather than equals, so the
                    // highlight keeps the stored spelling (the title's own case and accents) while
                    // matching the typed form.
                    if (coll.equals(phr.substring(i, boutDeMot.length() + i), boutDeMot)) {
                        phr = phr.substring(0, i) + "<font color=\"#FF0000\">" + phr.substring(i, boutDeMot.length() + i)
                                + "</font>"
                                + phr.substring(boutDeMot.length() + i, phr.length());
                    }
                }
            }
            // Acces_gratuit is read as an int for every row. The query behind the cursor must
            // therefore include that column, as getSpecialites, getSousPatho, getSousMed and
            // getSousTous all do.
            int valueAccesGratuit = c.getInt(c.getColumnIndex(accesGratuit));

            final ItemListe tmpItemList = new ItemListe(phr, valueAccesGratuit);
            tmp.add(tmpItemList);
            c.moveToNext();
        }
        c.close();
        return tmp;
    }

    /**
     * Cursor to list.
     *
     * @param c
     *      le curseur
     * @param champ
     *      le champ
     * @param boutDeMot
     *      le bout de mot
     * @return the list
     */
    // Surligne chaque occurrence du bout de mot
    private List<String> cursorToList(Cursor c, String champ, String boutDeMot) {
        Collator coll = Collator.getInstance(Locale.FRANCE);
        coll.setStrength(Collator.PRIMARY);
        c.moveToFirst();
        List<String> tmp = new ArrayList<String>();
        while (!c.isAfterLast()) {
            String phr = c.getString(c.getColumnIndex(champ));

            if (!boutDeMot.equals("")) {
                for (int i = phr.length() - boutDeMot.length(); i >= 0; i--) {
                    if (coll.equals(phr.substring(i, boutDeMot.length() + i), boutDeMot)) {
                        phr = phr.substring(0, i) + "<font color=\"#FF0000\">" + phr.substring(i, boutDeMot.length() + i)
                                + "</font>"
                                + phr.substring(boutDeMot.length() + i, phr.length());
                    }
                }
            }

            tmp.add(phr);
            c.moveToNext();
        }
        return tmp;
    }

    /**
     * Cursor to list.
     *
     * @param c
     *      le curseur
     * @param champs
     *      les champs
     * @param boutDeMot
     *      le bout de mot
     * @param champTri
     *      le champ tri
     * @return the tree map
     */
    // Permet d'avoir une liste de chaque item d'un champ d'un curseur,
    // surligné à la fonction commune <boutDeMot> quel que soit le nombres de
    // champs.
    private TreeMap<String, List<String>> cursorToList(Cursor c, String[] champs, String boutDeMot, String champTri) {
        // '&' is the starting value, so the first row gets a header whenever its title starts with
        // anything other than '&'.
        char lastChar = '&';
        Collator coll = Collator.getInstance(Locale.FRANCE);
        coll.setStrength(Collator.PRIMARY);
        // Each requested field gets its own empty list before any row is read. A query with no
        // rows therefore still returns a map holding every key, each with an empty list.
        TreeMap<String, List<String>> ret = new TreeMap<String, List<String>>();
        for (int i = 0; i < champs.length; i++) {
            ret.put(champs[i], new ArrayList<String>());
        }
        c.moveToFirst();
        while (!c.isAfterLast()) {
            boolean addAmp = false;
            // A header is due when the accent-stripped, lower-cased first letter of the sort field
            // differs from the previous row's. Because this check sits outside the try, an empty
            // or null sort value throws out of the method, so the queries filter empty titles.
            if (removeAccents(c.getString(c.getColumnIndex(champTri))).toLowerCase().charAt(0) != lastChar) {
                addAmp = true;
            }
            for (int i = 0; i < champs.length; i++) {
                try {
                    // The header is added to every field's list, not only to the sort field's
                    // list, so all lists keep the same length. Its text is "&21;" followed by the
                    // first letter of the title after HTML stripping and accent removal,
                    // upper-cased under French rules; for "écho", that is "&21;E".
                    if (addAmp) {
                        ret.get(champs[i]).add(
                                "&21;"
                                        + removeAccents(Html.fromHtml(c.getString(c.getColumnIndex(champTri))).toString())
                                                .toUpperCase(Locale.FRANCE).substring(0, 1));
                    }

                    String phr = c.getString(c.getColumnIndex(champs[i]));

                    // boutDeMot here is the caller's text as typed. The quote doubling and space
                    // removal done inside the query methods only changed their own local copy. An
                    // empty fragment turns highlighting off. Only the sort field (the title) is
                    // highlighted: ids, types and flags are read back as values.
                    if (!boutDeMot.equals("") && champs[i].equals(champTri)) {
                        // Applies the same backward sliding-window highlight as cursorToItemList,
                        // this time to the sort field only. Ids and flags reach callers unchanged.
                        for (int j = phr.length() - boutDeMot.length(); j >= 0; j--) {
                            if (coll.equals(phr.substring(j, boutDeMot.length() + j), boutDeMot)) {
                                phr = phr.substring(0, j) + "<font color=\"#FF0000\">"
                                        + phr.substring(j, boutDeMot.length() + j) + "</font>"
                                        + phr.substring(boutDeMot.length() + j, phr.length());
                            }
                        }
                    }

                    // Exactly one value per field is added for each row, right after that row's
                    // optional header.
                    ret.get(champs[i]).add(phr);
                } catch (Exception e) {
                    // An exception while reading or highlighting one field is logged under the tag
                    // cursorToList, and that field gets no entry for this row. The other fields
                    // still carry on.
                    Log.e("cursorToList", e.getMessage());
                }
            }
            // Stores the same normalised first letter that the header test compares with, so a run
            // of titles with one initial, such as "Acné" then "Angine", gets a single header.
            lastChar = removeAccents(c.getString(c.getColumnIndex(champTri))).toLowerCase().charAt(0);
            c.moveToNext();
        }
        // This helper closes the cursor itself, so the Cursor-returning queries passed to it must
        // not be reused afterwards.
        c.close();
        return ret;
    }

    /**
     * Remove accents.
     *
     * @param s
     *      le s
     * @return the string
     */
    private String removeAccents(String s) {
        // NFD splits an accented letter into its base letter plus combining marks, and the regex
        // deletes those marks, so "é" becomes "e". Letters with no decomposition, such as "œ",
        // stay unchanged.
        return Normalizer.normalize(s, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

}
