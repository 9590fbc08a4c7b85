package org.zalnebex.paniergetik;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.data.IntList;

public class Paniergetik extends PApplet {
	Substrat substrat; // objet principal

	/**
	 * Détecte le moment où l'utilisateur a relevé le doigt
	 */
	public void mouseReleased() {
		substrat.relache();
	}

	/**
	 * Lancement du programme
	 */
	public void setup() {
		substrat = new Substrat();
	}

	/**
	 * Boucle répétée à l'infini 
	 */
	public void draw() {
		substrat.affiche();
	}

	public void settings() {
		fullScreen();
	}

	/**
	 * Méthode principale
	 *
	 * @param passedArgs
	 */
	static public void main(String[] passedArgs) {
		//Methode par défaut
		String[] appletArgs = new String[]{"org.zalnebex.paniergetik.Paniergetik"};
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}

	/**
	 * Classe permettant l'affichage des coûts et des apports totaux
	 */
	class Afficheur {
		final static int APPORT_MIN = 110; //Seuils
		final static int COUT_MAX = 10;
		private float __coeff_y; // coeff
		private int __posX; // position
		private int __posY;
		private int __cout; // valeur à afficher
		private int __apport;

		private PFont __font; //police

		/**
		 * Constructeur
		 *
		 * @param posX    position en x
		 * @param posY    position en y
		 * @param coeff_y coefficient multiplicateur qui permet de s'adapter à la taille de l'écran
		 */
		Afficheur(int posX, int posY, float coeff_y) {
			__posX = posX;
			__posY = posY;
			__coeff_y = coeff_y;

			__font = loadFont("Antonio-Bold-48.vlw");

			__cout = 0;
			__apport = 0;
		}

		/**
		 * Affichage les couts et apports
		 */
		public void affiche() {
			textFont(__font, 48);
			// The colour thresholds match the update rules: cost turns red from COUT_MAX upward,
			// apport turns green from APPORT_MIN upward.
			if (__cout >= COUT_MAX) { //couleur
				fill(255, 0, 0);
			} else {
				fill(0);
			}
			text(__cout, __posX, __posY + 40 * __coeff_y);

			if (__apport >= APPORT_MIN) {
				fill(0, 255, 0);
			} else {
				fill(0);
			}
			text(__apport, __posX, __posY + 130 * __coeff_y);
		}

		/**
		 * Mise à jour des valeurs et actions liées à ces changements
		 *
		 * @param cout   cout ajouté
		 * @param apport apport ajouté
		 * @param status nouveau statut de l'énergie
		 */
		public void update(int cout, int apport, int status) {
			// A return to STATUS_NEUTRAL subtracts the energy's values and any other status adds
			// them, so selecting then deselecting the same energy leaves both totals unchanged.
			__cout += (status == ZoneMovable.STATUS_NEUTRAL ? -1 : 1) * cout;
			__apport += (status == ZoneMovable.STATUS_NEUTRAL ? -1 : 1) * apport;

			//En fonction des nouvelles données :
			if (__cout <= COUT_MAX && __apport >= APPORT_MIN) {
				//Gagné
				substrat.lock(true, true);
			} else if (__cout >= COUT_MAX) {
				//Perdu
				substrat.setErreur();
				// Losing locks the energies but passes false as the end flag, so the game is not
				// finished and closing the error message returns to play with neutral energies
				// locked until a selection is undone.
				substrat.lock(true, false);
			} else {
				//En cours
				substrat.lock(false, false);
			}
		}

	}

	/**
	 * Zone de type bouton
	 */
	class Bouton extends ZoneMovable {
		public boolean isSoluce;

		static final int STATUS_INACTIVE = 3;
		private String __message;

		/**
		 * Constructeur
		 * @param id ID
		 * @param posX Position en x
		 * @param posY Position en y
		 * @param coeff_x coefficient multiplicateur qui permet de s'adapter à la taille de l'écran
		 * @param coeff_y coefficient multiplicateur qui permet de s'adapter à la taille de l'écran
		 */
		Bouton(int id, int posX, int posY, float coeff_x, float coeff_y) {
			super(id, posX, posY, coeff_x, coeff_y);
		}

		/**
		 * Définir un nouveau message contenu dans le bouton
		 * @param newMessage
		 */
		public void setMessage(String newMessage) {
			__message = newMessage;
		}

		/**
		 * Récupérer le message contenu dans le bouton
		 * @return message
		 */
		public String getMessage() {
			return __message;
		}
	}

	/**
	 * Classe représentant une zone d'énergie
	 */
	class Energie extends Bouton {
		/**
		 * This value equals Bouton.STATUS_INACTIVE and differs from STATUS_NEUTRAL and STATUS_ALT,
		 * so a status of 3 means locked for an energy.
		 */
		final static int STATUS_LOCKED = 3;
		//Les différentes caractéristiques de chasue énergie
		private int __type;
		private int __cout;
		private int __apport;
		private PImage __bgLocked;

		/**
		 * Constructeur
		 * @param type   type de l'énergie (identifiant unique)
		 * @param cout   cout lié à l'énergie
		 * @param apport apport lié à l'énergie
		 * @param posX   position en x
		 * @param posY   position en y
		 * @param coeff_x coefficient multiplicateur qui permet de s'adapter à la taille de l'écran
		 * @param coeff_y coefficient multiplicateur qui permet de s'adapter à la taille de l'écran
		 */
		public Energie(int type, int cout, int apport, int posX, int posY, float coeff_x, float coeff_y) {
			// Energies share the id -1; each is told apart by its type, which also picks its image
			// files.
			super(-1, posX, posY, coeff_x, coeff_y);

			__type = type;
			__cout = cout;
			__apport = apport;

			PImage bg;       //Image normale
			PImage bgSel;    //Image sélectionnée
			// The image names are built from the type number, for example type 5 loads
			// bout_5_on.png, bout_5_off.png and bout_5_lock.png.
			bg = loadImage("bout_" + type + "_on.png");
			bgSel = loadImage("bout_" + type + "_off.png");
			__bgLocked = loadImage("bout_" + type + "_lock.png"); //Image vérouillée

			setBackground(bg);
			setBackgroundAlt(bgSel);
		}

		/**
		 * Affichage de l'énergie
		 */
		public void affiche() {
			if (getStatus() == STATUS_LOCKED) { //Si vérouillée :
				// The locked image reuses the base size taken from the normal background in the
				// constructor.
				image(__bgLocked, _posX, _posY, _width, _height);
			} else {                           //Sinon on affiche de façon normale
				super.affiche();
			}
		}

		/**
		 * Vérouiller l'énergie
		 * @param locked booléen qui traduit l'état du vérouillage
		 */
		public void lock(boolean locked) {
			if (locked) {                       //Si action de vérouillage :
				// Only neutral energies are locked, so selected ones stay selectable and can be
				// deselected to lower the cost again.
				if (getStatus() == STATUS_NEUTRAL) { //Si neutre
					setStatus(STATUS_LOCKED);           //Alors on vérouille
				}
			} else {                            //Sinon si action de dévérouillage :
				// Unlocking only touches locked energies, which sends them back to neutral and
				// leaves selected ones as they were.
				if (getStatus() == STATUS_LOCKED) {  //Si vérouillé
					setStatus(STATUS_NEUTRAL);          //Alors on dévérouille
				}
			}
		}

		/**
		 * Détecter si le curseur est dans la zone qui contient l'icône d'aide
		 * @return detection
		 */
		public boolean needHelp() {
			// The help hit box is the top right part of the energy, from 200 scaled pixels in from
			// its left edge to its right edge, and 55 scaled pixels tall.
			return mouseX >= _posX + 200 * _coeff_x && mouseX <= _posX + _width && mouseY >= _posY && mouseY <= _posY + 55 * _coeff_y;
		}

		/**
		 * Récupérer le type d'énergie
		 * @return type de cette énergie
		 */
		public int getType() {
			return __type;
		}

		/**
		 * Récupérer le cout de cette énergie
		 * @return cout
		 */
		public int getCout() {
			return __cout;
		}

		/**
		 * Récupérer l'apport de cette énergie
		 * @return apport
		 */
		public int getApport() {
			return __apport;
		}

	}

	/**
	 * Zone contenant du texte,
	 * utilisé pour toutes les boîtes de dialogue du programme
	 */
	class Message {
		private PImage __image;
		private int __posX;
		private int __posY;
		private int __width;
		private int __height;
		private float __coeff_x;
		private float __coeff_y;

		/**
		 * Constructeur
		 * @param coeff_x coefficient multiplicateur qui permet de s'adapter à la taille de l'écran
		 * @param coeff_y coefficient multiplicateur qui permet de s'adapter à la taille de l'écran
		 */
		public Message(float coeff_x, float coeff_y) {
			__coeff_x = coeff_x;
			__coeff_y = coeff_y;
		}

		/**
		 * Détecte si cette zone est sous le curseur
		 * @return détection
		 */
		public boolean estDessous() {
			return mouseX >= __posX && mouseX <= __posX + __width && mouseY >= __posY && mouseY <= __posY + __height;
		}

		/**
		 * Affichage du message
		 */
		private void affiche() {
			image(__image, __posX, __posY, __width, __height);
		}

		/**
		 * Détecte si le curseur clique sur le bouton de fermeture
		 * @return détection
		 */
		public boolean close() {
			// The close hit box is the top right corner of the message: from 1110 scaled pixels in
			// from its left edge to its right edge, and 140 scaled pixels down from its top.
			return mouseX >= __posX + 1110 * __coeff_x && mouseX <= __posX + __width && mouseY >= __posY && mouseY <= __posY + 140 * __coeff_y;
		}

		/**
		 * Changer l'image du background
		 * et mise à jour des autres données
		 * @param image
		 */
		public void setBackground(String image) {
			// The size and position are recomputed from each new image, so a message must receive
			// a background before it is drawn or tested.
			__image = loadImage(image);
			__width = (int) (__image.width * __coeff_x);
			__height = (int) (__image.height * __coeff_y);
			// This centers the image in the design space and then scales it, for example a screen
			// width of 2000 with coeff 2 gives a design width of 1000, and a 600 wide image starts
			// at (1000 - 600) / 2 * 2 = 400.
			__posX = (int) (((width / __coeff_x) - __image.width) / 2 * __coeff_x);
			__posY = (int) (((height / __coeff_y) - __image.height) / 2 * __coeff_y);
		}
	}

	/**
	 * Classe principale, contient la logique du jeu
	 */
	class Substrat {
		//Les différentes énergies
		static final int BIOMASSE = 0;
		static final int CHARBON = 1;
		static final int EFFICACITE = 2;
		static final int EOLIEN = 3;
		static final int GASPILLAGE = 4;
		static final int GAZ = 5;
		static final int GEOTHERMIE = 6;
		static final int HYDRAULIQUE = 7;
		static final int NUCLEAIRE = 8;
		static final int OCEAN = 9;
		static final int PETROLE = 10;
		static final int SOLAIRE_PV = 11;
		static final int SOLAIRE_T = 12;

		private int __width;     //Largeur
		private int __height;    //Hauteur

		private PImage __background; //Image de fond
		private float __coeff_w;     //Coefficients permettant la mise à l'échelle
		private float __coeff_h;

		private boolean __flagInfo;       //Indique si l'utilisateur affiche le message d'information général
		private boolean __flagInfoEnergie; //Indique si l'utilisateur affiche un message d'information se rapportant à une énergie
		private boolean __flagFin;        //Indique si le joueur a gagné
		private boolean __flagErr;        //Indique si le joueur a fait excès

		private IntList __types;          //Liste des différents types d'énergies
		private Energie __energies[];     //Liste des différentes énergies

		private int[] __couts;            //Les couts et apports associés à chaque énergie
		private int[] __apports;

		private Afficheur __afficheurs;    //Afficheur
		private Bouton __bouton_retour;    //Bouton de sortie
		private Bouton __bouton_info;      //Bouton d'information

		private Message __consigne;        //Messages de différentes actions
		private Message __msgFin;
		private Message __msgErr;
		private Message __infoEnergie;

		/**
		 * Constructeur, initialisation des données
		 */
		public Substrat() {
			orientation(LANDSCAPE); //Orientation et taille de l'écran
			__height = height;
			__width = width;

			__background = loadImage("background.png"); //Image de fonde
			//Mise à l'échelle
			__coeff_w = (float) width / __background.width;
			// Each axis has its own scale, so the layout stretches to the screen instead of
			// keeping the background's aspect ratio.
			__coeff_h = (float) height / __background.height;

			//Flagguages
			__flagInfo = true;
			__flagFin = false;
			__flagErr = false;
			__flagInfoEnergie = false;

			//Types d'énergie
			int arr[] = {BIOMASSE, CHARBON, EFFICACITE, EOLIEN, GASPILLAGE, GAZ, GEOTHERMIE, HYDRAULIQUE, NUCLEAIRE, OCEAN, PETROLE, SOLAIRE_PV, SOLAIRE_T};
			// Type values are also indexes into __couts and __apports, so the three arrays must
			// stay in the same order and the same length.
			__types = new IntList(arr);

			//Couts
			__couts = new int[]{1, 1, 1, 1, 0, 2, 1, 1, 1, 1, 3, 1, 1};

			//Apports
			__apports = new int[]{10, 20, 40, 12, 10, 15, 8, 6, 10, 8, 10, 10, 12};

			//Création des énergies
			shuffle();

			//Création de tous les messages (de texte)
			__bouton_retour = new Bouton(-1, (int) (20 * __coeff_w), (int) (700 * __coeff_h), __coeff_w, __coeff_h);
			__bouton_retour.setBackground(loadImage("bout_retour.png"));
			__bouton_retour.setBackgroundAlt(loadImage("bout_retour.png"));

			__bouton_info = new Bouton(-1, (int) (315 * __coeff_w), (int) (700 * __coeff_h), __coeff_w, __coeff_h);
			__bouton_info.setBackground(loadImage("bout_info.png"));
			__bouton_info.setBackgroundAlt(loadImage("bout_info.png"));

			// Only the vertical scale is passed, because the displayer scales only the vertical
			// gap between its two values.
			__afficheurs = new Afficheur((int) (80 * __coeff_w), (int) (485 * __coeff_h), __coeff_h);

			__consigne = new Message(__coeff_w, __coeff_h);
			__consigne.setBackground("consigne.png");

			__msgFin = new Message(__coeff_w, __coeff_h);
			__msgFin.setBackground("mess_fin.png");

			__msgErr = new Message(__coeff_w, __coeff_h);
			__msgErr.setBackground("mess_erreur.png");

			// No image is set here; the energy info message gets its background when help is
			// requested, before its flag is raised.
			__infoEnergie = new Message(__coeff_w, __coeff_h);
		}

		/**
		 * Disperse les énergies dans différentes colonnes et lignes
		 */
		private void shuffle() {
			// The counter starts at 2 so that the first energy, 2 % 3 = 2, sits in the third
			// column and the next one starts a new row; the slot index is i - 2.
			int i = 2;
			__energies = new Energie[__types.size()];
			int pos_x, pos_y = 8;
			// Shuffling the types before placing them gives each energy a random slot on every
			// launch.
			__types.shuffle();

			for (int type : __types) { //Boucle pour chacune des énergies disponibles
				// Columns are 275 design pixels apart starting at 441, giving x = 441, 716 or 991.
				pos_x = ((i % 3) * 275) + 441;
				if (i % 3 == 0) { //Toutes les trois énergies, on descend d'un cran
					// A row step happens before each energy in the first column, so the first full
					// row sits at y = 168 and the lone first energy stays at y = 8.
					pos_y += 160;
				}
				//Création de l'énergie, on scal les positions par rapport à la largeur et la hauteur de l'écran
				__energies[i - 2] = new Energie(type, __couts[type], __apports[type], (int) (pos_x * __coeff_w), (int) (pos_y * __coeff_h), __coeff_w, __coeff_h);
				i++;
			}
		}

		/**
		 * Loop de l'affichage :  affiche tous les boutons, les messages (s'ils sont affichés) et les afficheurs
		 */
		public void affiche() {
			// Drawing order matters: later calls paint on top, so messages come last and cover the
			// board.
			background(0);

			image(__background, 0, 0, __width, __height); //Image de fond

			//Boutons
			__bouton_retour.affiche();
			__bouton_info.affiche();

			//Énergies
			for (Energie energie : __energies) {
				energie.affiche();
			}

			//Afficheurs
			__afficheurs.affiche();

			//Messages (s'ils sont affichés)
			if (__flagErr) {
				__msgErr.affiche();
			}
			if (__flagInfo) {
				__consigne.affiche();
			}
			if (__flagInfoEnergie) {
				__infoEnergie.affiche();
			}
			if (__flagFin) {
				__msgFin.affiche();
			}

		}

		/**
		 * Fonction déclenchée lorsque que l'utilisateur relâche le doigt,
		 * avec la logique associée
		 */
		public void relache() {

			// Only one overlay handles a touch at a time, in this priority order, so touches under
			// an open message do not reach the board.
			if (__flagInfo) { //Si affichage du message d'information général
				if (__consigne.close()) {
					__flagInfo = false; //direction fermer si clique sur bouton de fermeture
				}
			} else if (__flagInfoEnergie) { //Si affichage du message d'information d'une énergie
				if (__infoEnergie.close()) {
					__flagInfoEnergie = false; //direction fermer si clique sur bouton de fermeture
				}
			} else if (__flagErr) { //Si affichage du message d'erreur
				// Here any touch inside the error message closes it, not only its close area.
				if (__msgErr.estDessous()) { //Si le doigt reste dans la zone du message
					__flagErr = false;  //direction fermer
				}
			} else if (!__flagFin) { //Si partie en cours
				for (Energie energie : __energies) { //Pour chaque énergie
					if (energie.sousLeDoigt()) {      //Si click sur l'énergie
						if (energie.needHelp()) {        //Si l'utilisateur a appuyé sur le bouton d'info de l'énergie
							__infoEnergie.setBackground("bout_" + energie.getType() + "_info.png"); //Mise à jour du fond
							__flagInfoEnergie = true;                                               //Direction affichage
						} else if (energie.getStatus() != Energie.STATUS_LOCKED) { //Si on clique sur l'énergie sans appuyer sur le bouton d'info
							if (energie.getStatus() == ZoneMovable.STATUS_NEUTRAL) { //Et qu'elle était dans un état neutre : on change son statut en "sélectionnée"
								energie.setStatus(ZoneMovable.STATUS_ALT);      //Mise à jour du statut de l'énergie
								__afficheurs.update(energie.getCout(), energie.getApport(), ZoneMovable.STATUS_ALT);  //Mise à jour des afficheurs
							} else if (energie.getStatus() == ZoneMovable.STATUS_ALT) { //Sinon si l'énergie était dans un état ALT (sélectionnée)
								energie.setStatus(ZoneMovable.STATUS_NEUTRAL);                                          // on la remet à un état neutre
								__afficheurs.update(energie.getCout(), energie.getApport(), ZoneMovable.STATUS_NEUTRAL);
							}
						}
					}
				}


				if (__bouton_retour.sousLeDoigt()) { //Si on a cliqué sur le bouton de sortie
					exit();
				}

				if (__bouton_info.sousLeDoigt()) { //Si on a cliqué sur le bouton d'informations
					__flagInfo = true; //Direction affichage de l'info de généralités
				}
			} else { //Si fin de partie
				if (__msgFin.close()) { //Si clic sur le bouton de fermeture, direction fermer
					__flagFin = false;
				}
			}
		}

		/**
		 * @param flag vérouille ou non l'énergie selon sa valeur
		 * @param fin  la fin de la partie survient en fonction de fin
		 */
		public void lock(boolean flag, boolean fin) {
			for (Energie energie : __energies) { //pour chaque énergie
				energie.lock(flag);                // on (dé)vérouille
			}
			// Every update call sets the end flag, so moving from a win back to play clears it.
			__flagFin = fin; //Fin de partie si on a perdu ou gagné
		}

		/**
		 * Cas d'erreur
		 */
		public void setErreur() {
			__flagErr = true; //On active la condition d'affichage de l'erreur
		}

	}

	/**
	 * Zone graphique en deux dimensions
	 */
	class Zone {
		protected int _id;        //Identifiant
		protected int _posX;      //Position en x
		protected int _posY;      //Position en y
		protected int _height;    //Hauteur
		protected int _width;     //Largeur

		protected float _coeff_x; //Coefficients de la taille de l'écran
		protected float _coeff_y;

		protected PImage _background; //Image de fond

		/**
		 * Constructeur
		 * @param id ID
		 * @param posX Position en x
		 * @param posY Position en y
		 * @param zWidth Largeur de la zone
		 * @param zHeight Hauteur de la zone
		 * @param coeff_x coefficient multiplicateur qui permet de s'adapter à la taille de l'écran (en x)
		 * @param coeff_y coefficient multiplicateur qui permet de s'adapter à la taille de l'écran (en y)
		 */
		Zone(int id, int posX, int posY, int zWidth, int zHeight, float coeff_x, float coeff_y) {
			_id = id;
			_posX = posX;
			_posY = posY;
			_height = zHeight;
			_width = zWidth;
			_coeff_x = coeff_x;
			_coeff_y = coeff_y;
		}

		/**
		 * Détecte si une zone mobile est à l'interieur de celle-ci
		 * @param item zone mobile à suivre
		 * @return détection
		 */
		public Boolean intersect(ZoneMovable item) {
			//Conditions
			Boolean conditionHorizontale = item.getPosX() >= _posX - item.getWidth() / 2 && item.getPosX() + item.getWidth() / 2 <= _posX + _width;
			// An item counts as inside when it overlaps the zone by at least half its size on the
			// near side and does not pass the far edge.
			return (item.getPosY() >= (_posY - item.getHeight() / 2) && (item.getPosY() + item.getHeight() / 2) <= (_posY + _height)) && conditionHorizontale;
		}

		/**
		 * Detecte si la doigt est sur la zone
		 * @param posX Position en x du curseur
		 * @param posY Position en y du curseur
         * @return détection
         */
		public boolean estDessous(int posX, int posY) {
			return posX >= _posX && posX <= _posX + _width && posY >= _posY && posY <= _posY + _height;
		}

		/**
		 *
		 * @return détection
         */
		public boolean sousLeDoigt() {
			return estDessous(mouseX, mouseY);
		}

		/**
		 * Afficher cette zone
		 */
		public void affiche() {
			image(_background, _posX, _posY, _width, _height);
		}

		//Mise à jour du background et des dimenssions à partir du nouveau fond
		public void setBackground(PImage newImage) {
			_background = newImage;
			_width = (int) (_background.width * _coeff_x);
			_height = (int) (_background.height * _coeff_y);
		}

		public void setPosX(int newPosX) {
			_posX = newPosX;
		}

		public int getPosX(){
			return _posX;
		}

		public void setPosY(int newPosY) {
			_posY = newPosY;
		}

		public int getPosY(){
			return _posY;
		}

		public int getHeight(){
			return _height;
		}

		public void setHeight(int newHeight){
			_height = newHeight;
		}

		public int getWidth(){
			return _width;
		}

		public void setWidth(int newWidth) {
			_width = newWidth;
		}

		public int getId(){
			return _id;
		}

	}

	/**
	 * Zone graphique déplaçable
	 */
	class ZoneMovable extends Zone {
		final static int STATUS_NEUTRAL = 1;
		final static int STATUS_ALT = 2;
		protected int _status; //État actuel de la zone

		protected boolean _locked;       //Booléen d'état du vérouillage de la zone

		protected PImage _backgroundAlt; //Fond : état alternatif

		protected int _posInitX;  //Position initiale de la zone : position en x
		protected int _posInitY;  //Position en y

		/**
		 * Constructeur
		 * @param id ID
		 * @param posX Position en x
		 * @param posY Position en y
		 * @param coeff_x coefficient multiplicateur qui permet de s'adapter à la taille de l'écran (en x)
		 * @param coeff_y coefficient multiplicateur qui permet de s'adapter à la taille de l'écran (en y)
		 */
		ZoneMovable(int id, int posX, int posY, float coeff_x, float coeff_y) {
			// Width and height start at zero, so the zone cannot be hit until setBackground gives
			// it a size.
			super(id, posX, posY, 0, 0, coeff_x, coeff_y);

			_posInitX = posX;
			_posInitY = posY;

			_locked = false;
			_status = STATUS_NEUTRAL;
		}

		/**
		 * Afficher la zone mobile
		 */
		public void affiche() {
			if (_status == STATUS_ALT) {
				image(_backgroundAlt, _posX, _posY, _width, _height);
			} else {
				super.affiche();
			}
		}

		/**
		 * Vérouiller état
		 * @param locked
		 */
		public void lock(boolean locked) {
			_locked = locked;
		}

		/**
		 * Détecte si la zone est vérouillée
		 * @return détection
		 */
		public boolean isLocked() {
			return _locked;
		}

		/**
		 * Permet le déplacement de la zone
		 */
		public void dynamise() {
			// The zone follows the finger only while pressed, under the finger and not locked.
			if (mousePressed && sousLeDoigt() && !isLocked()) {
				_suivreDoigt();
			}
		}

		/**
		 * Déplacer la zone suivant les mouvement de l'utilisateur
		 */
		protected void _suivreDoigt() {
			// The move adds the pointer's change since the previous frame, so the zone keeps its
			// offset from the finger.
			move(_posX + mouseX - pmouseX, _posY + mouseY - pmouseY);
		}

		/**
		 * Bouger la zone à de nouvelles coord.
		 * @param posX
		 * @param posY
         */
		public void move(int posX, int posY) {
			_posX = posX;
			_posY = posY;
		}

		/**
		 * Replace l'objet à sa place initiale
		 */
		public void replace() {
			move(_posInitX, _posInitY);
		}

		public void setStatus(int newStatus) {
			_status = newStatus;
		}

		public int getStatus() {
			return _status;
		}

		public void setBackgroundAlt(PImage newImage) {
			_backgroundAlt = newImage;
		}

		public void setPosInitX(int newPosX) {
			_posInitX = newPosX;
		}

		public void setPosInitY(int newPosY) {
			_posInitY = newPosY;
		}

		public void initPosition(int newPosX, int newPosY){
			setPosX(newPosX);
			setPosInitX(newPosX);
			setPosY(newPosY);
			setPosInitY(newPosY);
		}

	}


}
