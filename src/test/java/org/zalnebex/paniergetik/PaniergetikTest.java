package org.zalnebex.paniergetik;

import static org.junit.jupiter.api.Assertions.*;
import static org.zalnebex.paniergetik.Paniergetik.Substrat.*;

import java.lang.reflect.Field;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import processing.core.PConstants;
import processing.core.PImage;
import processing.event.MouseEvent;

class PaniergetikTest {
	/**
	 * Stores each new instance in dernier so the test can reach the object main() builds, and
	 * turns exitActual into a flag that quitter and attendImages read.
	 */
	public static class Lance extends Paniergetik {
		/**
		 * Volatile so that a write made on another thread is visible to the test thread's polling.
		 */
		static volatile Lance dernier;
		volatile boolean sorti;

		public Lance() {
			dernier = this;
		}

		@Override
		public void exitActual() {
			sorti = true;
		}
	}

	private Lance sketch;

	@BeforeEach
	void lance() throws Exception {
		// main() loads the sketch by the name it passes; this test subclass takes its place so that exit() keeps the JVM.
		ClassLoader parent = Thread.currentThread().getContextClassLoader();
		// Every name resolves as usual except Paniergetik, which resolves to Lance; the loader is
		// restored in finally so later tests see the normal one.
		Thread.currentThread().setContextClassLoader(new ClassLoader(parent) {
			@Override
			public Class<?> loadClass(String nom) throws ClassNotFoundException {
				Class<?> classe = super.loadClass(nom);
				return classe == Paniergetik.class ? Lance.class : classe;
			}
		});
		try {
			Paniergetik.main(new String[0]);
		} finally {
			Thread.currentThread().setContextClassLoader(parent);
		}
		// attendImages(2) then fails the test if the sketch never draws.
		sketch = Lance.dernier;
		attendImages(2);
	}

	@AfterEach
	void ferme() {
		// Exits through the overridden exitActual, so the JVM running the tests stays up, and
		// hides the window.
		sketch.exit();
		sketch.getSurface().setVisible(false);
	}

	@Test
	void demarrage() throws Exception {
		// Indexed by getType, so every type must lie in 0 to 12; a duplicate type fails
		// assertFalse, and with 13 energies each type appears exactly once.
		boolean[] vus = new boolean[13];
		for (Paniergetik.Energie energie : energies()) {
			assertFalse(vus[energie.getType()]);
			vus[energie.getType()] = true;
			assertEquals(Paniergetik.ZoneMovable.STATUS_NEUTRAL, energie.getStatus());
		}
		assertEquals(13, energies().length);
		assertCompteurs(0, 0);
		assertTrue(drapeau("__flagInfo"));
	}

	@Test
	void consigne() throws Exception {
		tapeMessage("__consigne", 0.5f, 0.5f);
		assertTrue(drapeau("__flagInfo"));
		// A tap at 96% across and 10% down the message hides it, while the centre tap above leaves
		// it shown.
		tapeMessage("__consigne", 0.96f, 0.1f);
		assertFalse(drapeau("__flagInfo"));
		tapeZone((Paniergetik.Zone) champ(sketch.substrat, "__bouton_info"), 0.5f, 0.5f);
		assertTrue(drapeau("__flagInfo"));
	}

	@Test
	void selectionEtDeselection() throws Exception {
		tapeMessage("__consigne", 0.96f, 0.1f);
		Paniergetik.Energie energie = energie(GAZ);
		tapeZone(energie, 0.5f, 0.5f);
		assertEquals(Paniergetik.ZoneMovable.STATUS_ALT, energie.getStatus());
		assertCompteurs(2, 15);
		tapeZone(energie, 0.5f, 0.5f);
		assertEquals(Paniergetik.ZoneMovable.STATUS_NEUTRAL, energie.getStatus());
		assertCompteurs(0, 0);
	}

	@Test
	void aideEnergie() throws Exception {
		tapeMessage("__consigne", 0.96f, 0.1f);
		Paniergetik.Energie energie = energie(OCEAN);
		// At 90% across and 15% down, the tap opens the energy's info panel without selecting it;
		// the panel image is matched by its top-left pixel.
		tapeZone(energie, 0.9f, 0.15f);
		assertTrue(drapeau("__flagInfoEnergie"));
		assertEquals(Paniergetik.ZoneMovable.STATUS_NEUTRAL, energie.getStatus());
		assertCompteurs(0, 0);
		PImage image = (PImage) champ(champ(sketch.substrat, "__infoEnergie"), "__image");
		assertEquals(sketch.loadImage("bout_" + OCEAN + "_info.png").get(0, 0), image.get(0, 0));
		tapeMessage("__infoEnergie", 0.96f, 0.1f);
		assertFalse(drapeau("__flagInfoEnergie"));
	}

	@Test
	void victoire() throws Exception {
		tapeMessage("__consigne", 0.96f, 0.1f);
		tapeEnergies(EFFICACITE, CHARBON, GASPILLAGE, EOLIEN, SOLAIRE_T, BIOMASSE, NUCLEAIRE);
		// Reaching 6 and 114 raises __flagFin and locks every energy not selected.
		assertCompteurs(6, 114);
		assertTrue(drapeau("__flagFin"));
		assertVerrouillees(true, EFFICACITE, CHARBON, GASPILLAGE, EOLIEN, SOLAIRE_T, BIOMASSE, NUCLEAIRE);

		tapeMessage("__msgFin", 0.96f, 0.1f);
		assertFalse(drapeau("__flagFin"));
		tapeZone(energie(GAZ), 0.5f, 0.5f);
		assertEquals(Paniergetik.Energie.STATUS_LOCKED, energie(GAZ).getStatus());
		assertCompteurs(6, 114);

		tapeEnergies(EFFICACITE);
		// Removing EFFICACITE takes the counters from 6 and 114 to 5 and 74, and the rest unlock.
		assertCompteurs(5, 74);
		assertVerrouillees(false, CHARBON, GASPILLAGE, EOLIEN, SOLAIRE_T, BIOMASSE, NUCLEAIRE);
	}

	@Test
	void defaite() throws Exception {
		tapeMessage("__consigne", 0.96f, 0.1f);
		tapeEnergies(PETROLE, GAZ, HYDRAULIQUE, GEOTHERMIE, OCEAN, BIOMASSE, NUCLEAIRE);
		// Reaching 10 and 67 raises __flagErr instead of __flagFin.
		assertCompteurs(10, 67);
		assertTrue(drapeau("__flagErr"));
		assertFalse(drapeau("__flagFin"));
		assertVerrouillees(true, PETROLE, GAZ, HYDRAULIQUE, GEOTHERMIE, OCEAN, BIOMASSE, NUCLEAIRE);

		// A tap just outside the top-left corner leaves the message open; only a tap inside closes
		// it.
		tapeMessage("__msgErr", -0.01f, -0.01f);
		assertTrue(drapeau("__flagErr"));
		tapeMessage("__msgErr", 0.5f, 0.5f);
		assertFalse(drapeau("__flagErr"));

		tapeEnergies(PETROLE);
		assertCompteurs(7, 57);
		assertVerrouillees(false, GAZ, HYDRAULIQUE, GEOTHERMIE, OCEAN, BIOMASSE, NUCLEAIRE);
	}

	@Test
	void quitter() throws Exception {
		tapeMessage("__consigne", 0.96f, 0.1f);
		assertFalse(sketch.sorti);
		tapeZone((Paniergetik.Zone) champ(sketch.substrat, "__bouton_retour"), 0.5f, 0.5f);
		assertTrue(sketch.sorti);
	}

	private void tapeEnergies(int... types) throws Exception {
		for (int type : types) {
			tapeZone(energie(type), 0.5f, 0.5f);
		}
	}

	private void assertVerrouillees(boolean verrouillees, int... selectionnees) throws Exception {
		for (Paniergetik.Energie energie : energies()) {
			// Listed types must be selected; all others are locked or neutral depending on
			// verrouillees.
			int attendu = verrouillees ? Paniergetik.Energie.STATUS_LOCKED : Paniergetik.ZoneMovable.STATUS_NEUTRAL;
			for (int type : selectionnees) {
				if (energie.getType() == type) {
					attendu = Paniergetik.ZoneMovable.STATUS_ALT;
				}
			}
			assertEquals(attendu, energie.getStatus(), "énergie " + energie.getType());
		}
	}

	/**
	 * The ints are boxed to Integer, so the fields must be int for the comparison to pass.
	 */
	private void assertCompteurs(int cout, int apport) throws Exception {
		Object afficheur = champ(sketch.substrat, "__afficheurs");
		assertEquals(cout, champ(afficheur, "__cout"));
		assertEquals(apport, champ(afficheur, "__apport"));
	}

	private boolean drapeau(String nom) throws Exception {
		return (boolean) champ(sketch.substrat, nom);
	}

	private Paniergetik.Energie[] energies() throws Exception {
		return (Paniergetik.Energie[]) champ(sketch.substrat, "__energies");
	}

	private Paniergetik.Energie energie(int type) throws Exception {
		for (Paniergetik.Energie energie : energies()) {
			if (energie.getType() == type) {
				return energie;
			}
		}
		throw new AssertionError("pas d'énergie " + type);
	}

	/**
	 * fx and fy are fractions of the zone's size from its top-left corner; 0.5, 0.5 is the centre.
	 */
	private void tapeZone(Paniergetik.Zone zone, float fx, float fy) throws Exception {
		tape(zone.getPosX() + fx * zone.getWidth(), zone.getPosY() + fy * zone.getHeight());
	}

	private void tapeMessage(String nom, float fx, float fy) throws Exception {
		Object message = champ(sketch.substrat, nom);
		// Each (int) cast unboxes, so these fields must hold Integer values.
		tape((int) champ(message, "__posX") + fx * (int) champ(message, "__width"),
				(int) champ(message, "__posY") + fy * (int) champ(message, "__height"));
	}

	/**
	 * Press and release share one point and timestamp, left button, click count 1; coordinates are
	 * truncated toward zero.
	 */
	private void tape(float x, float y) throws Exception {
		long maintenant = System.currentTimeMillis();
		sketch.postEvent(new MouseEvent(null, maintenant, MouseEvent.PRESS, 0, (int) x, (int) y, PConstants.LEFT, 1));
		sketch.postEvent(new MouseEvent(null, maintenant, MouseEvent.RELEASE, 0, (int) x, (int) y, PConstants.LEFT, 1));
		attendImages(2);
	}

	private void attendImages(int nombre) throws Exception {
		int fin = sketch.frameCount + nombre;
		// Polls every 50 ms up to 200 times, about ten seconds, stopping early once the sketch has
		// exited.
		for (int i = 0; i < 200 && !sketch.sorti && sketch.frameCount < fin; i++) {
			Thread.sleep(50);
		}
		assertTrue(sketch.sorti || sketch.frameCount >= fin, "le sketch ne dessine pas");
	}

	private static Object champ(Object objet, String nom) throws Exception {
		// getDeclaredField searches only the runtime class itself, not its superclasses.
		Field champ = objet.getClass().getDeclaredField(nom);
		champ.setAccessible(true);
		return champ.get(objet);
	}
}
