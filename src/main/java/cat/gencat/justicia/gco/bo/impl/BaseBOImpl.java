package cat.gencat.justicia.gco.bo.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Base dels BO: consultes sobre el dataSource del context.
 */
public abstract class BaseBOImpl extends JdbcDaoSupport {

	protected <T> List<T> llista(Class<T> classe, String sql, Object... args) {
		return getJdbcTemplate().query(sql, BeanPropertyRowMapper.newInstance(classe), args);
	}

	protected <T> T un(Class<T> classe, String sql, Object... args) {
		List<T> llista = llista(classe, sql, args);
		return llista.isEmpty() ? null : llista.get(0);
	}

	protected <T> List<T> valors(Class<T> classe, String sql, Object... args) {
		return getJdbcTemplate().queryForList(sql, classe, args);
	}

	protected boolean existeix(String sql, Object... args) {
		return getJdbcTemplate().queryForObject("select count(*) from " + sql, Integer.class, args) > 0;
	}

	protected int actualitza(String sql, Object... args) {
		return getJdbcTemplate().update(sql, args);
	}

	/**
	 * Insereix a la taula una fila (clau..., valor) per cada valor.
	 */
	protected void insereix(String taula, Object[] valors, Object... clau) {
		for (Object valor : valors) {
			List<Object> fila = new ArrayList<Object>(Arrays.asList(clau));
			fila.add(valor);
			actualitza("insert into " + taula + " values (" + String.join(", ", Collections.nCopies(fila.size(), "?")) + ")", fila.toArray());
		}
	}
}
