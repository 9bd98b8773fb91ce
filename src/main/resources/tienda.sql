-- Tables of the shop, one per entity; GestorSql runs this script on connecting.
CREATE TABLE IF NOT EXISTS Categoria (ID INT AUTO_INCREMENT PRIMARY KEY, Categoria VARCHAR(255));
CREATE TABLE IF NOT EXISTS Articulo (ID INT AUTO_INCREMENT PRIMARY KEY, Articulo VARCHAR(255), Codigo VARCHAR(255),
    ID_Categoria INT REFERENCES Categoria(ID), precio REAL);
CREATE TABLE IF NOT EXISTS Cliente (ID INT AUTO_INCREMENT PRIMARY KEY, DNI VARCHAR(255), Nombre VARCHAR(255),
    Apellidos VARCHAR(255), Direccion VARCHAR(255));
CREATE TABLE IF NOT EXISTS Personal (ID INT AUTO_INCREMENT PRIMARY KEY, Nombre VARCHAR(255), Apellidos VARCHAR(255));
CREATE TABLE IF NOT EXISTS Venta (ID INT AUTO_INCREMENT PRIMARY KEY, Fecha VARCHAR(255),
    ID_Personal INT REFERENCES Personal(ID), ID_Cliente INT REFERENCES Cliente(ID), Precio REAL);
CREATE TABLE IF NOT EXISTS LineaVenta (ID INT AUTO_INCREMENT PRIMARY KEY, ID_Venta INT REFERENCES Venta(ID),
    ID_Articulo INT REFERENCES Articulo(ID), Precio REAL, Descuento REAL, Cantidad INT, Impuesto REAL);

-- No screen creates articles: a few categories and articles for a new database.
INSERT INTO Categoria (ID, Categoria) SELECT * FROM (VALUES (1, 'Bebidas'), (2, 'Alimentacion'), (3, 'Limpieza'))
    WHERE NOT EXISTS (SELECT * FROM Categoria);
INSERT INTO Articulo (ID, Articulo, Codigo, ID_Categoria, precio) SELECT * FROM (VALUES (1, 'Agua', 'A001', 1, 0.5),
    (2, 'Zumo', 'A002', 1, 1.2), (3, 'Pan', 'A003', 2, 0.9), (4, 'Arroz', 'A004', 2, 1.5))
    WHERE NOT EXISTS (SELECT * FROM Articulo);
