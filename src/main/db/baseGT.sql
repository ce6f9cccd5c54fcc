-- Schema read by com.valronor.guide_de_therapeutique9.db.DataBaseHelper (asset "baseGT.sqlite").
-- Every column is NOT NULL: cursorToList(TreeMap) drops a field's entry on a NULL when a search
-- fragment is set, which misaligns the parallel lists.
PRAGMA user_version = 0;   -- must stay 0 or 1 (helper version is 1; >1 => downgrade exception)

CREATE TABLE Specialite (
  identifiant    TEXT    NOT NULL PRIMARY KEY,   -- 'SPE27'..'SPE43'; prefix of every child id
  Titre          TEXT    NOT NULL,
  Recherche      TEXT    NOT NULL,               -- upper-case, accent-free, no spaces
  Acces_gratuit  INTEGER NOT NULL DEFAULT 0      -- 1 = free, 0 = paid only
);

CREATE TABLE Pathologie (
  identifiant    TEXT    NOT NULL PRIMARY KEY,   -- must not contain "_P" (links map _P -> _)
  Titre          TEXT    NOT NULL,
  Recherche      TEXT    NOT NULL,
  Acces_gratuit  INTEGER NOT NULL DEFAULT 0,
  id_super       TEXT    NOT NULL,               -- Specialite.identifiant or parent Pathologie.identifiant
  TypeSuper      TEXT    NOT NULL,               -- 'Specialite' (top level) or 'Pathologie' (sub-pathology)
  IndexDansSuper INTEGER NOT NULL DEFAULT 0,     -- order among siblings
  Html           TEXT    NOT NULL
);

CREATE TABLE Classe (
  identifiant    TEXT    NOT NULL PRIMARY KEY,
  Titre          TEXT    NOT NULL,
  Recherche      TEXT    NOT NULL,
  Acces_gratuit  INTEGER NOT NULL DEFAULT 0,
  id_super       TEXT    NOT NULL,               -- Specialite.identifiant or parent Classe.identifiant
  TypeSuper      TEXT    NOT NULL,               -- 'Specialite' (listed in Classes) or 'Classe'
  Html           TEXT    NOT NULL,
  nomSpecialite  TEXT    NOT NULL DEFAULT '',    -- specialty title shown when aUnDoublon = 1
  aUnDoublon     INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE DefDCI (
  identifiant    TEXT    NOT NULL PRIMARY KEY,
  Titre          TEXT    NOT NULL,
  Recherche      TEXT    NOT NULL,
  Acces_gratuit  INTEGER NOT NULL DEFAULT 0,
  id_super       TEXT    NOT NULL,               -- Classe.identifiant (or Specialite.identifiant)
  Html           TEXT    NOT NULL,
  nomSpecialite  TEXT    NOT NULL DEFAULT '',
  aUnDoublon     INTEGER NOT NULL DEFAULT 0,     -- 1 = same DCI title exists under another specialty
  IsGenerique    INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE Medicaments (
  identifiant    TEXT    NOT NULL PRIMARY KEY,
  Titre          TEXT    NOT NULL,               -- brand name ("NC", nom commercial)
  Recherche      TEXT    NOT NULL,
  Acces_gratuit  INTEGER NOT NULL DEFAULT 0,
  id_super       TEXT    NOT NULL,               -- DefDCI.identifiant (or Specialite.identifiant)
  Html           TEXT    NOT NULL,
  nomSpecialite  TEXT    NOT NULL DEFAULT '',
  aUnDoublon     INTEGER NOT NULL DEFAULT 0,
  IsGenerique    INTEGER NOT NULL DEFAULT 0      -- 1 = generic, title drawn red
);

CREATE TABLE Table_association_specialite (       -- extra specialty membership
  identifiant    TEXT    NOT NULL,               -- id in Classe / DefDCI / Medicaments
  id_super       TEXT    NOT NULL,               -- Specialite.identifiant
  TypeSuper      TEXT    NOT NULL                -- 'Classe' | 'DefDCI' | 'Medicaments'
);

CREATE TABLE abreviations (
  abv            TEXT    NOT NULL,
  def            TEXT    NOT NULL
);

CREATE TABLE Tableau    (identifiant TEXT NOT NULL PRIMARY KEY, Html    TEXT NOT NULL);
CREATE TABLE Note       (identifiant TEXT NOT NULL PRIMARY KEY, contenu TEXT NOT NULL);
CREATE TABLE Conference (identifiant TEXT NOT NULL PRIMARY KEY, contenu TEXT NOT NULL);

-- Optional seed; the app creates the same table itself (createTableFav) if it is absent.
CREATE TABLE Favoris (identifiant TEXT NOT NULL, type INTEGER NOT NULL, PRIMARY KEY(identifiant));

INSERT INTO Specialite VALUES
 ('SPE30','Cardiologie','CARDIOLOGIE',1),
 ('SPE31','Neurologie','NEUROLOGIE',0);

INSERT INTO Pathologie VALUES
 ('SPE30_01','Hypertension artérielle','HYPERTENSIONARTERIELLE',1,'SPE30','Specialite',1,
  '<h2>Hypertension artérielle</h2><p>PA &ge; 140/90 mmHg <a href="note::N1">(note)</a>.</p>'
  || '<p>Classification : <a href="tableau::T1">tableau</a>. Schéma : <a href="image::schema_hta.png">image</a>.</p>'
  || '<p>Recommandations : <a href="conference::CONF1">conférence de consensus</a>.</p>'
  || '<p>Première intention : <a href="classe::SPE30_C09AA">IEC</a>, par ex. <a href="defdci::SPE30_C09AA02">énalapril</a> (<a href="medicaments::SPE30_M001">Renitec</a>).</p>'
  || '<p>Voir aussi : <a href="pathologie::SPE30_P02">insuffisance cardiaque</a>.</p>'),
 ('SPE30_02','Insuffisance cardiaque','INSUFFISANCECARDIAQUE',0,'SPE30','Specialite',2,
  '<h2>Insuffisance cardiaque</h2><p>Bêtabloquant : <a href="defdci::SPE30_C07AB03">aténolol</a>.</p>'),
 ('SPE30_03','HTA de la grossesse','HTADELAGROSSESSE',1,'SPE30_01','Pathologie',1,
  '<h2>HTA de la grossesse</h2><p>Voir <a href="fiche::SPE30_01">HTA</a>.</p>'),
 ('SPE31_01','Migraine','MIGRAINE',0,'SPE31','Specialite',1,
  '<h2>Migraine</h2><p>Crise : <a href="defdci::SPE31_N02CC01">sumatriptan</a>.</p>');

INSERT INTO Classe VALUES
 ('SPE30_C09','Système rénine-angiotensine','SYSTEMERENINEANGIOTENSINE',1,'SPE30','Specialite',
  '<h2>Système rénine-angiotensine</h2><p>Sous-classe : IEC.</p>','Cardiologie',0),
 ('SPE30_C09AA','IEC','IEC',1,'SPE30_C09','Classe',
  '<h2>IEC</h2><p>Inhibiteurs de l''enzyme de conversion <a href="note::N1">(note)</a>.</p>','Cardiologie',0),
 ('SPE30_C07','Bêtabloquants','BETABLOQUANTS',0,'SPE30','Specialite',
  '<h2>Bêtabloquants</h2>','Cardiologie',0),
 ('SPE31_N02C','Antimigraineux','ANTIMIGRAINEUX',0,'SPE31','Specialite',
  '<h2>Antimigraineux</h2>','Neurologie',0);

INSERT INTO DefDCI VALUES
 ('SPE30_C09AA02','Énalapril','ENALAPRIL',1,'SPE30_C09AA',
  '<h2>Énalapril</h2><p>Indication : <a href="pathologie::SPE30_P01">HTA</a>. Alternative : <a href="pharmaco::SPE30_C07AB03">aténolol</a>.</p>','Cardiologie',0,0),
 ('SPE30_C07AB03','Aténolol','ATENOLOL',0,'SPE30_C07','<h2>Aténolol</h2>','Cardiologie',0,0),
 ('SPE30_C07AA05','Propranolol','PROPRANOLOL',0,'SPE30_C07','<h2>Propranolol</h2><p>Cardiologie.</p>','Cardiologie',1,0),
 ('SPE31_C07AA05','Propranolol','PROPRANOLOL',0,'SPE31','<h2>Propranolol</h2><p>Prévention de la migraine.</p>','Neurologie',1,0),
 ('SPE31_N02CC01','Sumatriptan','SUMATRIPTAN',0,'SPE31_N02C','<h2>Sumatriptan</h2>','Neurologie',0,0);

INSERT INTO Medicaments VALUES
 ('SPE30_M001','Renitec 20 mg','RENITEC20MG',1,'SPE30_C09AA02','<h2>Renitec 20 mg</h2><p>DCI : <a href="defdci::SPE30_C09AA02">énalapril</a>.</p>','Cardiologie',0,0),
 ('SPE30_M002','Énalapril Biogaran 20 mg','ENALAPRILBIOGARAN20MG',1,'SPE30_C09AA02','<h2>Énalapril Biogaran 20 mg</h2><p>Générique.</p>','Cardiologie',0,1),
 ('SPE30_M003','Ténormine 100 mg','TENORMINE100MG',0,'SPE30_C07AB03','<h2>Ténormine 100 mg</h2>','Cardiologie',0,0),
 ('SPE31_M001','Imigrane 50 mg','IMIGRANE50MG',0,'SPE31_N02CC01','<h2>Imigrane 50 mg</h2>','Neurologie',0,0);

INSERT INTO Table_association_specialite VALUES
 ('SPE30_C07','SPE31','Classe'),
 ('SPE30_C07AB03','SPE31','DefDCI'),
 ('SPE30_M003','SPE31','Medicaments');

INSERT INTO abreviations VALUES
 ('AINS','Anti-inflammatoire non stéroïdien'),
 ('AVK','Antivitamine K'),
 ('HTA','Hypertension artérielle'),
 ('IEC','Inhibiteur de l''enzyme de conversion'),
 ('IV','Intraveineux');

INSERT INTO Tableau VALUES
 ('T1','<table border="1"><tr><th>Grade</th><th>PAS (mmHg)</th><th>PAD (mmHg)</th></tr><tr><td>1</td><td>140-159</td><td>90-99</td></tr><tr><td>2</td><td>160-179</td><td>100-109</td></tr></table>');

INSERT INTO Note VALUES
 ('N1','Chez le sujet âgé, débuter à faible dose. Voir <a href="defdci::SPE30_C09AA02">énalapril</a> et <a href="pathologie::SPE30_P01">HTA</a>.');

INSERT INTO Conference VALUES
 ('CONF1','<h3>Conférence de consensus</h3><p>Objectif tensionnel &lt; 140/90 mmHg.</p>');

INSERT INTO Favoris VALUES ('SPE30_01',2),('SPE30_C09',3),('SPE30_C09AA02',4);

-- Browsing: the free sub-pathology links a DCI this sample lacks (the link opens Popup_erreur).
UPDATE Pathologie SET Html = Html || '<p>Diurétique : <a href="defdci::SPE30_C03CA01">furosémide</a>.</p>' WHERE identifiant = 'SPE30_03';

-- Search and abbreviations: a title holding its own type digit ("4" for a drug), and an
-- abbreviation whose initial is accented (SQLite's UPPER leaves "É" as it is).
INSERT INTO Medicaments VALUES
 ('SPE31_M002','Propranolol 40 mg','PROPRANOLOL40MG',1,'SPE31_C07AA05','<h2>Propranolol 40 mg</h2><p>Générique.</p>','Neurologie',0,1);

INSERT INTO abreviations VALUES
 ('Éq','Équivalent');
