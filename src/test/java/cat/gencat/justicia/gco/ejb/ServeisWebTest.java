package cat.gencat.justicia.gco.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cat.gencat.justicia.gco.model.xmlbeans.GcoSeguentDiaHabilDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoSeguentDiaHabilRespostaDocument.GcoSeguentDiaHabilResposta;

import org.junit.Test;

public class ServeisWebTest extends ServeisGCOBase {

	static GcoSeguentDiaHabilResposta seguentDiaHabil(String idioma, int idUnitat, String data, String dies) throws Exception {
		return servei.gcoSeguentDiaHabil(GcoSeguentDiaHabilDocument.Factory.parse("<GcoSeguentDiaHabil xmlns='http://justicia.gencat.cat/gco'><codiIdioma>"
				+ idioma + "</codiIdioma><idUnitat>" + idUnitat + "</idUnitat><dataInicial>" + data + "</dataInicial><nombreDeDies>" + dies
				+ "</nombreDeDies><codiAmbitJuris>CIV</codiAmbitJuris><codiTipusUnitatFun>JPI</codiTipusUnitatFun>"
				+ "<codiTipusProcediment>ORD</codiTipusProcediment></GcoSeguentDiaHabil>")).getGcoSeguentDiaHabilResposta();
	}

	@Test
	public void seguentDiaHabilDocumentInvalid() throws Exception {
		GcoSeguentDiaHabilResposta resposta = seguentDiaHabil("CAT", 100, "2026-03-02", "x");
		assertEquals(-500, resposta.getCodiRetorn());
		assertTrue(resposta.getDescripcio(), resposta.getDescripcio().contains("Invalid decimal value"));
	}
}
