/*
 * Builds the local database schema on the shared connection that starter opens. _verifica_banco
 * creates each table only when it is absent and seeds CONFIGURACOES with a single row, so it can
 * run on every start without duplicating data. utils reads and writes PARAMETROS and cliente
 * through the same connection.
 */
package garberio.comercial;

import anywheresoftware.b4a.BA;

public class dbutils {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _verifica_banco(BA _ba) throws Exception{
// starter._vsql must already have been initialized by starter._service_create, or every statement
// below fails.
anywheresoftware.b4a.sql.SQL _sql = starter._vsql;
// IF NOT EXISTS leaves an existing table untouched, so a column added to this statement never
// reaches a database created earlier.
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS CONFIGURACOES (CD_USUARIO TEXT DEFAULT '', END_ACESSO TEXT DEFAULT '', END_AMBIENTE TEXT DEFAULT '', END_VERSAO TEXT DEFAULT '', END_VERSAO_HOMOLOGACAO TEXT DEFAULT '', ID_AMBIENTE TEXT DEFAULT '', FILIAL TEXT DEFAULT '')");
// Inserts one all-default row only while the table is empty: the first run adds it, and later runs
// find it and add nothing.
_sql.ExecNonQuery("INSERT INTO CONFIGURACOES (CD_USUARIO) SELECT '' WHERE NOT EXISTS (SELECT 1 FROM CONFIGURACOES)");
// NOME is the primary key, which lets utils._set_parametro overwrite a value with INSERT OR
// REPLACE.
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS PARAMETROS (NOME TEXT PRIMARY KEY, VALOR TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS combo (id TEXT, nome TEXT, quantidade REAL, valor REAL, familia TEXT, produto TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS bloqueio_produto (produto TEXT, equipe TEXT, cidade TEXT, fornecedor TEXT, tipologiaDesc TEXT, cliente TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS lista_produto (produto TEXT, tabela TEXT, cidade TEXT, fornecedor TEXT, tipologia TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS preco_base (produto TEXT, tabela TEXT, embalagem TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS preco_rede (produto TEXT, rede TEXT, embalagem TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS condicao_pag_tabela (id_condicao TEXT, id_tabela TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS condicao_pagamento (idCondicaoPagto TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS cliente_positivacao (cd_cliente TEXT, cd_fornecedor TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS fornecedor (id TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tabela_preco (id TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS bloqueio_combo (tipo TEXT, id_combo TEXT, vendedor TEXT, cliente TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS desconto_escalonado (cd_vendedor TEXT, cd_produto TEXT, tabela TEXT, cd_familia TEXT, cd_equipe TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS produto_embalagem (produto TEXT, embalagem TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS estoque (produto TEXT, filial TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS cliente (idcliente TEXT, tipologiaDesc TEXT, cidade TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS produto (idProduto TEXT, fornecedor TEXT, familia TEXT)");
return "";
}
}
