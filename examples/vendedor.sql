-- What the configuration screen and a connection store on a phone: salesperson 101 (type 2,
-- in the sales server stand-in's stubs/server/vendedores.txt) and one client.
UPDATE CONFIGURACOES SET CD_USUARIO = '101';
INSERT OR REPLACE INTO PARAMETROS (NOME, VALOR) VALUES ('TIPO_USUARIO', '2');
INSERT INTO cliente (idcliente, tipologiaDesc, cidade) VALUES ('1', 'MERCADO', 'CENTRO');
