/*
 * Gives the BO implementations thin helpers over the JdbcTemplate inherited from JdbcDaoSupport,
 * which needs a DataSource before any call. Database errors surface as Spring DataAccessException.
 */
package cat.gencat.justicia.gco.bo.impl;

import java.util.*;

import org.springframework.beans.BeanUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public abstract class BaseBOImpl extends JdbcDaoSupport {

	protected <T> List<T> llista(Class<T> classe, String sql, Object... args) {
		// Simple value types such as String or Long are read from the single column. Any other
		// class is filled by matching column names to bean properties.
		return getJdbcTemplate().query(sql, BeanUtils.isSimpleValueType(classe) ? new SingleColumnRowMapper<T>(classe) : BeanPropertyRowMapper.newInstance(classe),
				args);
	}

	protected <T> T un(Class<T> classe, String sql, Object... args) {
		List<T> llista = llista(classe, sql, args);
		// Reads all rows and keeps the first; an empty result gives null.
		return llista.isEmpty() ? null : llista.get(0);
	}

	protected List<Object[]> files(String sql, Object... args) {
		List<Object[]> files = new ArrayList<Object[]>();
		for (Map<String, Object> fila : getJdbcTemplate().queryForList(sql, args)) {
			files.add(fila.values().toArray());
		}
		return files;
	}

	protected boolean existeix(String sql, Object... args) {
		// sql is everything after "from", such as a table plus its where clause. The result is
		// true when the count is above zero.
		return getJdbcTemplate().queryForObject("select count(*) from " + sql, Integer.class, args) > 0;
	}

	protected int actualitza(String sql, Object... args) {
		return getJdbcTemplate().update(sql, args);
	}

	// Insereix a la taula una fila (clau..., valor) per cada valor
	protected void insereix(String taula, Object[] valors, Object... clau) {
		for (Object valor : valors) {
			// Each row is the key values followed by one value. For example, clau (7, "X") with
			// valors {a, b} inserts (7, "X", a) and (7, "X", b), and an empty valors inserts
			// nothing. The placeholders bind in the table's column order.
			List<Object> fila = new ArrayList<Object>(Arrays.asList(clau));
			fila.add(valor);
			actualitza("insert into " + taula + " values (" + String.join(", ", Collections.nCopies(fila.size(), "?")) + ")", fila.toArray());
		}
	}
}
